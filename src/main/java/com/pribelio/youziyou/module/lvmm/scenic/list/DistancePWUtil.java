/*
 * Builds a popup for choosing a distance filter for the scenic list. The constructor fills the
 * RadioGroup with one option per distanceArray entry, with thin dividers between them, and checks
 * the first. Each later checked change sends the option's tag to DistancePWInterface. Tapping an
 * option or the bottom space closes the popup, and the dismissal is passed on as well.
 */
package com.pribelio.youziyou.module.lvmm.scenic.list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.utils.BasePWUtil;

/**
 * 景区列表-距离PW
 */
public class DistancePWUtil extends BasePWUtil implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{

    interface DistancePWInterface{
        void onDistanceChoosed(String distance);
        void onDismiss();
    }

    @BindView(R.id.rg_pw_distance)
    RadioGroup rg;
    /**
     * A null entry means no distance limit and gets the all_scenic label; the others get a km
     * suffix, so "5" shows as 5km.
     */
    private final String[] distanceArray = {null, "5", "10", "15", "20"};
    private DistancePWInterface mDistancePWInterface;

    public DistancePWUtil(Activity activity, DistancePWInterface mDistancePWInterface) {
        super(activity, R.layout.pw_distance, true);
        this.mDistancePWInterface = mDistancePWInterface;
        initOptions();
    }

    /**
     * Relies on rg being bound once the super constructor returns; if the group already has
     * children it returns early, so options are never added twice.
     */
    private void initOptions(){
        if (rg.getChildCount() > 0){
            return;
        }
        for (int i=0; i<distanceArray.length; i++){
            if (i > 0){
                View line = new View(mActivity);
                line.setBackgroundResource(R.color.color_e5e5e5);
                rg.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            }
            RadioButton rb = (RadioButton) LayoutInflater.from(mActivity).inflate(R.layout.item_pw_distance, rg, false);
            rb.setText(distanceArray[i] == null ? mActivity.getString(R.string.all_scenic) : distanceArray[i] + "km");
            rb.setTag(distanceArray[i]);
            // Tapping any option also dismisses the popup through onClick.
            rb.setOnClickListener(this);
            rg.addView(rb);
        }
        // The listener is attached only after this call, so checking the default option reports no
        // distance.
        rg.check(rg.getChildAt(0).getId());
        rg.setOnCheckedChangeListener(this);
    }

    @Override
    @OnClick(R.id.view_bottom_space)
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onDismiss() {
        if (mDistancePWInterface != null){
            mDistancePWInterface.onDismiss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View rb = group.findViewById(checkedId);
        Object tag = rb.getTag();
        if (mDistancePWInterface != null){
            // The first option has a null tag, so choosing it sends null, while the 10km option
            // sends "10".
            mDistancePWInterface.onDistanceChoosed(tag == null ? null : tag.toString());
        }
    }


}
