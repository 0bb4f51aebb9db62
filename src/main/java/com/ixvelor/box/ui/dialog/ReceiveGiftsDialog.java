/*
 * Dialog fragment that shows a claimed gift code passed through its arguments. Copy puts the code
 * on the clipboard, shows a toast and closes; close only dismisses.
 */
package com.ixvelor.box.ui.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvelor.box.R;
import com.ixvelor.box.tools.MCUtils;

/**
 * Shows the code of a gift pack just claimed, with a copy button and a close button.
 */
public class ReceiveGiftsDialog extends DialogFragment {

    private FragmentActivity activity;
    private String novice;

    /**
     * The framework needs this constructor to recreate the fragment; the code then comes from the
     * saved arguments.
     */
    public ReceiveGiftsDialog() {
    }

    public ReceiveGiftsDialog(FragmentActivity activity, String novice) {
        this.activity = activity;
        // Kept in the arguments, so a dialog the system rebuilds still shows its code.
        Bundle args = new Bundle();
        args.putString("novice", novice);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing code leaves novice null, and setText then shows an empty text view.
        novice = getArguments().getString("novice");
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_receive_gifts, container, false);
        TextView tvCode = view.findViewById(R.id.tv_code);
        tvCode.setText(novice);
        view.findViewById(R.id.btn_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // requireContext throws if the fragment is no longer attached; the copied string
                // is the same novice that is shown above.
                ClipboardManager cmb = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", novice));
                MCUtils.TS("已复制");
                // Dismissed right after copying, so one tap both copies and closes.
                dismiss();
            }
        });
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
