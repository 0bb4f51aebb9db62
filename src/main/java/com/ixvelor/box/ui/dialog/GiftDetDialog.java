/*
 * Dialog fragment for one gift pack. The bean travels in the fragment arguments and is read back
 * in onCreate. onCreateView then fills in the name, digest, description and validity range from
 * it.
 */
package com.ixvelor.box.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvelor.box.R;
import com.ixvelor.box.bean.GameDetGiftBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 礼包说明: name, contents, how to use and the valid period of one gift pack of a game.
 */
public class GiftDetDialog extends DialogFragment {

    private FragmentActivity activity;
    private GameDetGiftBean bean;

    /**
     * Empty constructor that the framework calls when it recreates the fragment; the bean then
     * comes only from the saved arguments.
     */
    public GiftDetDialog() {
    }

    public GiftDetDialog(FragmentActivity activity, GameDetGiftBean bean) {
        this.activity = activity;
        // Kept in the arguments, so a dialog the system rebuilds still has its gift.
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so bean is set by the time the text views are filled.
        bean = (GameDetGiftBean) getArguments().getSerializable("bean");
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The validity line joins start and end with " 至 ", and getTime formats each end, so
        // either end can read "永久".
        View view = inflater.inflate(R.layout.dialog_gift_det, container, false);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getGiftbag_name());
        ((TextView) view.findViewById(R.id.tv_jieshao)).setText(bean.getDigest());
        ((TextView) view.findViewById(R.id.tv_shuoming)).setText(bean.getDesribe());
        ((TextView) view.findViewById(R.id.tv_time)).setText(getTime(bean.getStart_time()) + " 至 " + getTime(bean.getEnd_time()));
        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * Seconds since the epoch as a date; 0 means no limit.
     */
    private String getTime(int time) {
        if (time == 0) {
            return "永久";
        }
        // Multiplying by 1000L makes the product a long: 1,700,000,000 × 1000 would overflow int,
        // whose maximum is 2,147,483,647. The date uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time * 1000L));
    }
}
