/*
 * City picker that stacks a domestic CityListFragment and, for product types other than 4, an
 * international one in the same frame. The radio tab bar switches between them by hiding one
 * fragment and showing the other. The intent's isDomestic and productType choose the starting tab
 * and go into each fragment's arguments. A title-bar search, from the IME search key or the search
 * button, is sent to the fragment whose tab is checked. Location-permission results go only to the
 * domestic fragment.
 */
package com.pribelio.youziyou.module.lvmm.city;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseSimpleActivity;
import com.pribelio.youziyou.utils.PermissionHelper;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.utils.ToastUtils;

public class CityListActivity extends BaseSimpleActivity implements TextView.OnEditorActionListener, RadioGroup.OnCheckedChangeListener, View.OnClickListener, PermissionHelper.PermissionInterface {
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    /**
     * Stays null when productType is 4.
     */
    private CityListFragment fragmentInternational;
    private CityListFragment fragmentDomestic;

    private TitleUtil titleUtil;

    private PermissionHelper permissionHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        permissionHelper = new PermissionHelper(this, this);
        titleUtil = new TitleUtil(this);
        titleUtil.initForCityList(this, this);

        // With no extras, the screen defaults to the domestic tab and product type 0.
        boolean isDomestic = getIntent().getBooleanExtra("isDomestic", true);
        int productType = getIntent().getIntExtra("productType", 0);
        fragmentDomestic = new CityListFragment();
        setFragmentArguments(fragmentDomestic, true, productType);
        // Only the domestic fragment receives the permission helper.
        fragmentDomestic.setPermissionHelper(permissionHelper);

         // product type 4 only offers domestic cities, so the tab bar is hidden
         if (productType != 4) {

             fragmentInternational = new CityListFragment();
             setFragmentArguments(fragmentInternational, false, productType);

             // Both fragments are added to one container; which one is visible is decided
             // afterwards by onCheckedChanged.
             getSupportFragmentManager().beginTransaction().add(R.id.layout_frame, fragmentInternational).add(R.id.layout_frame, fragmentDomestic).commit();
             rgTab.setVisibility(View.VISIBLE);
             // The listener is registered before the check call below, so that call runs the first
             // hide/show. In the type-4 branch no listener is set, so the null international
             // fragment is never touched.
             rgTab.setOnCheckedChangeListener(this);
         } else {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_frame, fragmentDomestic).commit();
            rgTab.setVisibility(View.GONE);
         }
        // For example, isDomestic false with productType 2 checks the international tab, while
        // productType 4 always checks the domestic one.
        rgTab.check(isDomestic || productType == 4 ? R.id.rb_domestic_city : R.id.rb_international_city);
    }

    /**
     * Each fragment reads its isDomestic flag and productType from these arguments.
     */
    private void setFragmentArguments(CityListFragment fragment, boolean isDomestic, int productType) {
        Bundle args = new Bundle();
        args.putBoolean("isDomestic", isDomestic);
        args.putInt("productType", productType);
        fragment.setArguments(args);
    }

    @Override
    public int getPermissionsRequestCode() {
        // Request code 1 marks the single location-permission request.
        return 1;
    }

    @Override
    public String[] getPermissions() {
        return new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION };
    }

    @Override
    public void requestPermissionsSuccess() {
        // Guards against permission results that arrive before initView has created the fragment.
        if (fragmentDomestic != null) {
            fragmentDomestic.setLocationPermissionGranted(true);
        }
    }

    @Override
    public void requestPermissionsFail() {
        if (fragmentDomestic != null) {
            fragmentDomestic.setLocationPermissionGranted(false);
        }
    }

    private void searchLocation() {
        String locationInput = titleUtil.getLocationInputContent();
        // Input that is null or only whitespace produces a hint toast and no search.
        if (locationInput == null || locationInput.trim().length() == 0) {
            ToastUtils.showToast(this, R.string.location_empty_hint);
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard before the untrimmed input is sent to the fragment of the checked
            // tab.
            imm.hideSoftInputFromWindow(titleUtil.getLocationInputView().getWindowToken(), 0);
            if (rgTab.getCheckedRadioButtonId() == R.id.rb_domestic_city) {
                 fragmentDomestic.searchLocation(locationInput);
            } else {
                fragmentInternational.searchLocation(locationInput);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; returning false for other actions leaves them to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchLocation();
            return true;
        }
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both cases touch both fragments; this listener is registered only when both exist.
        switch (checkedId) {
            case R.id.rb_domestic_city:
                getSupportFragmentManager().beginTransaction().hide(fragmentInternational).show(fragmentDomestic).commit();
                break;
            case R.id.rb_international_city:
                getSupportFragmentManager().beginTransaction().hide(fragmentDomestic).show(fragmentInternational).commit();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_title_search) {
            searchLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to PermissionHelper, which reports back through the
        // PermissionInterface methods above.
        permissionHelper.requestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
