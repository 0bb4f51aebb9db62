/*
 * Drives the last registration screen: it restores a name and ID number kept in static fields on
 * Constant, watches both inputs to switch the register button on and off, validates on click, and
 * posts one of four registration requests to the same endpoint. Constant.REAL_REGISTER equal to 2
 * makes both fields required; any other value lets the user leave both empty. registerType chooses
 * the account variant (2) or the phone variant, which also sends the verification code. Every
 * success goes through registerSuccess, which stores the returned user, notifies login listeners
 * and closes the earlier login and registration screens.
 */
package com.ixvelor.box.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvelor.box.R;
import com.ixvelor.box.base.BaseActivity;
import com.ixvelor.box.bean.RegisterBean;
import com.ixvelor.box.db.DBUser;
import com.ixvelor.box.db.SQLiteDbHelper;
import com.ixvelor.box.http.HttpCom;
import com.ixvelor.box.http.okgo.JsonCallback;
import com.ixvelor.box.http.okgo.McResponse;
import com.ixvelor.box.http.okgo.OkGo;
import com.ixvelor.box.http.okgo.model.Response;
import com.ixvelor.box.interfaces.LoginNotice;
import com.ixvelor.box.http.okgo.request.PostRequest;
import com.ixvelor.box.tools.BarUtils;
import com.ixvelor.box.tools.BusManager;
import com.ixvelor.box.tools.Constant;
import com.ixvelor.box.tools.MCHToast;
import com.ixvelor.box.tools.MCLog;
import com.ixvelor.box.tools.MCUtils;

import java.util.ArrayList;

/**
 * Last step of registration: collects an optional or required real name and ID number, then
 * registers by account or by phone. Constant.REAL_REGISTER == 2 makes the real-name fields
 * mandatory.
 */
public class RegisterAuthenticationActivity extends BaseActivity {

	@BindView(R.id.btn_back)
	RelativeLayout btnBack;
	@BindView(R.id.img_ico_name)
	ImageView imgIcoName;
	@BindView(R.id.edt_name)
	EditText edtName;
	@BindView(R.id.img_ico_idcard)
	ImageView imgIcoIdcard;
	@BindView(R.id.edt_idcard)
	EditText edtIdcard;
	@BindView(R.id.btn_register)
	TextView btnRegister;
	@BindView(R.id.btn_tv_yinsi)
	TextView btnYinsi;
	@BindView(R.id.btn_tv_agreement)
	TextView btnAgreement;
	@BindView(R.id.btn_tv_back)
	TextView btnTvBack;
	@BindView(R.id.check_box)
	CheckBox checkBox;
	/**
	 * Current input text, updated by the two watchers; null until restored in onCreate or typed,
	 * which is why the optional path checks with TextUtils.isEmpty before reading length.
	 */
	private String name;
	private String idCard;
	/**
	 * 2 selects account registration; any other value, including the default 0 when the extra is
	 * absent, selects phone registration.
	 */
	private int registerType;
	private String registerAccount;
	private String registerPassword;
	private String registerPhoneCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_register_account_authentication);
		BarUtils.setStatusBarLightMode(this);
		ButterKnife.bind(this);
		registerType = getIntent().getIntExtra("register_type", 0);
		registerAccount = getIntent().getStringExtra("register_account");
		registerPassword = getIntent().getStringExtra("register_password");
		registerPhoneCode = getIntent().getStringExtra("register_phone_code");
		// Starts disabled and is enabled at once unless real-name data is mandatory, so in
		// optional mode the button works with both fields empty.
		btnRegister.setEnabled(false);
		if (Constant.REAL_REGISTER != 2) {
			btnRegister.setEnabled(true);
			btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
		}
		// Restored text is set before the watchers are attached, so afterTextChanged does not run
		// for it; the fields and the button state are therefore set by hand here.
		if (!TextUtils.isEmpty(Constant.EDT_REALN_NAME)) {
			name = Constant.EDT_REALN_NAME;
			edtName.setText(Constant.EDT_REALN_NAME);
		}
		if (!TextUtils.isEmpty(Constant.EDT_ID_CARD)) {
			idCard = Constant.EDT_ID_CARD;
			edtIdcard.setText(Constant.EDT_ID_CARD);
		}
		if (!TextUtils.isEmpty(Constant.EDT_REALN_NAME) && !TextUtils.isEmpty(Constant.EDT_ID_CARD)) {
			btnRegister.setEnabled(true);
			btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
		}
		// Sets up the agreement and privacy links and passes 25 and 18 as the limits for the name
		// and ID fields.
		MCUtils.setAgreement(this, btnAgreement, btnYinsi);
		MCUtils.setEditNoInputSpace(edtName, 25);
		MCUtils.setEditNoInputSpace(edtIdcard, 18);
		// Each watcher writes its text both to the field and to the Constant copy, so the input
		// carries over to the next instance of this screen, then recomputes the icon and the
		// button state.
		edtName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				name = s.toString();
				Constant.EDT_REALN_NAME = s.toString();
				// Emptying the name disables the button only in mandatory mode; in optional mode
				// it stays enabled.
				if (TextUtils.isEmpty(s.toString())) {
					imgIcoName.setBackground(getResources().getDrawable(R.mipmap.login_ico_input_n));
					if (Constant.REAL_REGISTER == 2) {
						btnRegister.setEnabled(false);
						btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
					}
				} else {
					imgIcoName.setBackground(getResources().getDrawable(R.mipmap.login_ico_input_s));
					// Both values are read from the fields, so the button turns on only when the
					// other input already holds text; for example, typing a name while idCard is
					// still null keeps it disabled in mandatory mode.
					if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)) {
						btnRegister.setEnabled(true);
						btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
					} else {
						if (Constant.REAL_REGISTER == 2) {
							btnRegister.setEnabled(false);
							btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
						}
					}
				}
			}
		});
		edtIdcard.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				idCard = s.toString();
				Constant.EDT_ID_CARD = s.toString();
				// Unlike the name watcher, the ID icon returns to its empty look only in mandatory
				// mode.
				if (TextUtils.isEmpty(s.toString())) {
					if (Constant.REAL_REGISTER == 2) {
						imgIcoIdcard.setBackground(getResources().getDrawable(R.mipmap.login_ico_idcard_n));
						btnRegister.setEnabled(false);
						btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
					}
				} else {
					imgIcoIdcard.setBackground(getResources().getDrawable(R.mipmap.login_ico_idcard_s));
					if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)) {
						btnRegister.setEnabled(true);
						btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_s));
					} else {
						if (Constant.REAL_REGISTER == 2) {
							btnRegister.setEnabled(false);
							btnRegister.setBackground(getResources().getDrawable(R.mipmap.btn_solid_blue_bg_n));
						}
					}
				}
			}
		});
	}

	/**
	 * One handler serves the two back controls and the register button, told apart by view id.
	 */
	@OnClick({R.id.btn_back, R.id.btn_register, R.id.btn_tv_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_register:
				// The agreement checkbox must be ticked before any registration attempt, in both
				// modes.
				if (!checkBox.isChecked()) {
					MCHToast.makeText(this, "请仔细阅读隐私协议与用户注册协议，如果同意请勾选", Toast.LENGTH_LONG).show();
					return;
				}
				// Mandatory mode: the button is enabled only when both fields hold text, so length
				// is read here without a null check.
				if (Constant.REAL_REGISTER == 2) {
					// A one-character name such as "A" is rejected; at least 2 characters are
					// required.
					if (name.length() < 2) {
						MCUtils.TS("姓名长度需要在2-25个字符之间");
						return;
					}
					// Only lengths 15 and 18 pass, so a 17-character value is rejected; nothing
					// beyond length is checked.
					if (idCard.length() != 18 && idCard.length() != 15) {
						MCUtils.TS("证件号码错误");
						return;
					}
					if (registerType == 2) {
						accountRegister(registerAccount, registerPassword, name, idCard);
					} else {
						phoneRegister(registerAccount, registerPassword, registerPhoneCode, name, idCard);
					}
					return;
				}
				// Optional mode: leaving both fields empty registers without real-name parameters,
				// while filling only one is rejected by the next two checks.
				if (TextUtils.isEmpty(name) && TextUtils.isEmpty(idCard)) {
					if (registerType == 2) {
						accountRegister(registerAccount, registerPassword);
					} else {
						phoneRegister(registerAccount, registerPassword, registerPhoneCode);
					}
					return;
				}
				if (TextUtils.isEmpty(name)) {
					MCUtils.TS("请输入姓名");
					return;
				}
				if (TextUtils.isEmpty(idCard)) {
					MCUtils.TS("请输入身份证号");
					return;
				}
				// From here the same length rules as mandatory mode apply before the real-name
				// variants are sent.
				if (name.length() < 2) {
					MCUtils.TS("姓名长度需要在2-25个字符之间");
					return;
				}
				if (idCard.length() != 18 && idCard.length() != 15) {
					MCUtils.TS("证件号码错误");
					return;
				}
				if (registerType == 2) {
					accountRegister(registerAccount, registerPassword, name, idCard);
				} else {
					phoneRegister(registerAccount, registerPassword, registerPhoneCode, name, idCard);
				}
				break;
			case R.id.btn_tv_back:
				finish();
				break;
		}
	}

	/**
	 * 账号注册
	 */
	private void accountRegister(String account, String PWD) {
		MCUtils.ShowLoadDialog(this);
		// Posts to HttpCom.PHONE_REGISTER with the account under the phone key, like the phone
		// variants, and registerType as type.
		PostRequest<McResponse<RegisterBean>> request = OkGo.<McResponse<RegisterBean>>post(HttpCom.PHONE_REGISTER)
				.tag(this)
				.params("phone", account)
				.params("password", PWD)
				.params("type", registerType);
		// onSuccess leaves the loading dialog to registerSuccess, which dismisses it; onError
		// dismisses it itself.
		request.execute(new JsonCallback<McResponse<RegisterBean>>() {
			@Override
			public void onSuccess(Response<McResponse<RegisterBean>> response) {
				RegisterBean data = response.body().data;
				registerSuccess(data);
			}

			@Override
			public void onError(Response<McResponse<RegisterBean>> response) {
				MCUtils.DissLoadDialog();
				// The error is logged and shown only when the failure carries an exception;
				// otherwise it ends with only the dialog closed.
				if (response.getException() != null) {
					MCLog.e("注册失败", MCUtils.getErrorString(response));
					MCUtils.TS(MCUtils.getErrorString(response));
				}
			}
		});
	}

	/**
	 * 账号注册
	 */
	private void accountRegister(String account, String PWD, String realName, String IDCard) {
		MCUtils.ShowLoadDialog(this);
		// Same request as the two-argument version, plus real_name and idcard.
		PostRequest<McResponse<RegisterBean>> request = OkGo.<McResponse<RegisterBean>>post(HttpCom.PHONE_REGISTER)
				.tag(this)
				.params("phone", account)
				.params("password", PWD)
				.params("real_name", realName)
				.params("idcard", IDCard)
				.params("type", registerType);
		request.execute(new JsonCallback<McResponse<RegisterBean>>() {
			@Override
			public void onSuccess(Response<McResponse<RegisterBean>> response) {
				RegisterBean data = response.body().data;
				registerSuccess(data);
			}

			@Override
			public void onError(Response<McResponse<RegisterBean>> response) {
				MCUtils.DissLoadDialog();
				if (response.getException() != null) {
					MCLog.e("注册失败", MCUtils.getErrorString(response));
					MCUtils.TS(MCUtils.getErrorString(response));
				}
			}
		});

	}

	/**
	 * 手机号注册
	 */
	private void phoneRegister(String phone, String PCD, String code) {
		MCUtils.ShowLoadDialog(this);
		// Phone variant: sends the verification code as code, with no real-name parameters.
		PostRequest<McResponse<RegisterBean>> request = OkGo.<McResponse<RegisterBean>>post(HttpCom.PHONE_REGISTER)
				.tag(this)
				.params("phone", phone)
				.params("password", PCD)
				.params("code", code)
				.params("type", registerType);
		request.execute(new JsonCallback<McResponse<RegisterBean>>() {
			@Override
			public void onSuccess(Response<McResponse<RegisterBean>> response) {
				RegisterBean data = response.body().data;
				registerSuccess(data);
			}

			@Override
			public void onError(Response<McResponse<RegisterBean>> response) {
				MCUtils.DissLoadDialog();
				if (response.getException() != null) {
					MCLog.e("注册失败", MCUtils.getErrorString(response));
					MCUtils.TS(MCUtils.getErrorString(response));
				}
			}
		});
	}

	/**
	 * 手机号注册
	 */
	private void phoneRegister(String phone, String PCD, String code, String realName, String IDCard) {
		MCUtils.ShowLoadDialog(this);
		// Combines the phone verification code with real_name and idcard.
		PostRequest<McResponse<RegisterBean>> request = OkGo.<McResponse<RegisterBean>>post(HttpCom.PHONE_REGISTER)
				.tag(this)
				.params("phone", phone)
				.params("password", PCD)
				.params("code", code)
				.params("real_name", realName)
				.params("idcard", IDCard)
				.params("type", registerType);
		request.execute(new JsonCallback<McResponse<RegisterBean>>() {
			@Override
			public void onSuccess(Response<McResponse<RegisterBean>> response) {
				RegisterBean data = response.body().data;
				registerSuccess(data);
			}

			@Override
			public void onError(Response<McResponse<RegisterBean>> response) {
				MCUtils.DissLoadDialog();
				if (response.getException() != null) {
					MCLog.e("注册失败", MCUtils.getErrorString(response));
					MCUtils.TS(MCUtils.getErrorString(response));
				}
			}
		});
	}

	/**
	 * Copies token, user id and account from the response into a DBUser and saves it before any
	 * listener is told.
	 */
	private void registerSuccess(RegisterBean data) {
		DBUser dbUser = new DBUser();
		dbUser.token = data.getToken();
		dbUser.id = data.getUser_id();
		dbUser.account = data.getAccount();
		SQLiteDbHelper.addUser(dbUser);
		// Every registered LoginNotice listener is called, in list order.
		ArrayList<LoginNotice> busGroup = BusManager.getInstance().getBus();
		for (int i = 0; i < busGroup.size(); i++) {
			busGroup.get(i).LoginNotice();
		}
		MCUtils.TS("注册成功");
		MCUtils.DissLoadDialog();
		// Each earlier login or registration screen exposes a static instance; any that is
		// non-null is finished so going back does not return to it.
		if (RegisterPhoneActivity.instance != null) {
			RegisterPhoneActivity.instance.finish();
		}
		if (RegisterAccountActivity.instance != null) {
			RegisterAccountActivity.instance.finish();
		}
		if (SetPasswordActivity.instance != null) {
			SetPasswordActivity.instance.finish();
		}
		if (LoginPhoneActivity.instance != null) {
			LoginPhoneActivity.instance.finish();
		}
		if (LoginAccountActivity.instance != null) {
			LoginAccountActivity.instance.finish();
		}
		// This screen is finished last, after the others have been closed.
		finish();
	}
}
