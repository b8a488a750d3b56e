/*
 * Screen for booking a scenic ticket. It reads the ticket from the intent, builds one input row
 * for each traveller field the ticket's rules ask for, and keeps the ticket count within the
 * minimum, the maximum and the chosen date's stock. It also totals the price, checks the rows and
 * sends the order through the presenter. The price list reaches setPriceList from the presenter;
 * until it arrives, the date buttons and the more-date popup have nothing to work on. Count edits
 * always pass through afterTextChanged or onDateSetted, and both of those update orderCount, the
 * count field, the buttons and the price.
 */
package com.pribelio.youziyou.module.lvmm.scenic.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pribelio.youziyou.R;
import com.pribelio.youziyou.base.BaseActivity;
import com.pribelio.youziyou.entity.BaseBean;
import com.pribelio.youziyou.entity.CertificateTypeBean;
import com.pribelio.youziyou.entity.OrderDataBean;
import com.pribelio.youziyou.entity.ScenicDetailDataBean;
import com.pribelio.youziyou.entity.ScenicPriceDataBean;
import com.pribelio.youziyou.module.login.LoginActivity;
import com.pribelio.youziyou.module.lvmm.pay.PayOrderActivity;
import com.pribelio.youziyou.module.lvmm.scenic.detail.ScenicOrderNoticePWUtil;
import com.pribelio.youziyou.utils.CommonUtil;
import com.pribelio.youziyou.utils.CustomLoadingDialog;
import com.pribelio.youziyou.utils.SharedPreferencesHelper;
import com.pribelio.youziyou.utils.TitleUtil;
import com.pribelio.youziyou.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the TextWatcher for the count field, and as the calendar popup's callback, which reports
 * a picked date through onDateSetted.
 */
public class OrderScenicActivity extends BaseActivity<OrderScenicPresenter, OrderScenicModel> implements OrderScenicContact.View
		, TextWatcher, ScenicPricePWUtil.CalendarPWInterface {

	@BindView(R.id.view_top_space)
	View viewTopSpace;
	@BindView(R.id.tv_login_hint)
	TextView tvLoginHint;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_max_count_hint)
	TextView tvMaxCountHint;
	@BindView(R.id.tv_type_name)
	TextView tvTypeName;
	@BindView(R.id.iv_minus)
	ImageView ivMinus;
	@BindView(R.id.iv_plus)
	ImageView ivPlus;
	@BindView(R.id.et_count)
	EditText etCount;

	@BindView(R.id.rg_date)
	RadioGroup rgDate;
	@BindView(R.id.layout_more_date)
	View layoutMoreDate;
	@BindView(R.id.tv_more_date)
	TextView tvMoreDate;

	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.layout_charge_detail)
	View layoutChargeDetail;
	@BindView(R.id.tv_price_detail)
	TextView tvPriceDetail;
	@BindView(R.id.tv_price_ticket)
	TextView tvPriceTicket;
	@BindView(R.id.iv_arrow)
	ImageView ivArrow;
	@BindView(R.id.tv_goods_name)
	TextView tvGoodsName;
	@BindView(R.id.tv_order)
	TextView tvOrder;

	@BindView(R.id.layout_ticket_taker_info)
	LinearLayout layoutTicketTakerInfo;
	@BindView(R.id.tv_input_hint)
	View tvInputHint;

	/**
	 * The date button among the first three that is checked now; onDateSetted unchecks it before
	 * another date is chosen.
	 */
	private RadioButton checkedRBDate;

	private CertificateTypePWUtil certificateTypePWUtil;
	private ScenicOrderNoticePWUtil orderNoticePWUtil;
	private ScenicPricePWUtil scenicPricePWUtil;

	/**
	 * One holder per traveller field shown, kept in initView's order; checkForm, makeOrder and
	 * onDestroy walk this list.
	 */
	private List<InputVH> vhList = new ArrayList<>();
	/**
	 * Starts at 1, but initView writes the ticket minimum into the count field, and that edit
	 * clamps and replaces this value.
	 */
	private int orderCount = 1;
	/**
	 * Written only by refreshPrice, and sent as the order amount in makeOrder.
	 */
	private float totalAmount = 0;

	private ScenicDetailDataBean.TicketBean ticketBean;
	/**
	 * Stays null until a date is picked; refreshPrice then uses the ticket's own sell price, and
	 * the order button refuses to go on.
	 */
	private ScenicPriceDataBean.DataBean currentPriceBean;
	/**
	 * Null until the presenter delivers the price list, so the date buttons and the more-date
	 * popup depend on it.
	 */
	private BaseBean<ScenicPriceDataBean> priceBean;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_scenic;
	}

	@Override
	public void showLoadingDialog() {
		CustomLoadingDialog.showLoadingDialog(getContext());
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshLoginHint();
	}

	/**
	 * Closes and unbinds each popup and each input row before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		if (orderNoticePWUtil != null) {
			orderNoticePWUtil.dismiss();
			orderNoticePWUtil.unbind();
		}
		if (scenicPricePWUtil != null) {
			scenicPricePWUtil.dismiss();
			scenicPricePWUtil.unbind();
		}
		if (certificateTypePWUtil != null) {
			certificateTypePWUtil.dismiss();
			certificateTypePWUtil.unbind();
		}
		for (InputVH vh : vhList) {
			vh.unbind();
		}
		super.onDestroy();
	}

	/**
	 * Back closes the first open layer, checked in this order: notice, price calendar, certificate
	 * type, then the charge detail panel. Only when none of these is open does the normal back
	 * action run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (null != orderNoticePWUtil && orderNoticePWUtil.isShowing()) {
				orderNoticePWUtil.dismiss();
				return true;
			}
			if (null != scenicPricePWUtil && scenicPricePWUtil.isShowing()) {
				scenicPricePWUtil.dismiss();
				return true;
			}
			if (null != certificateTypePWUtil && certificateTypePWUtil.isShowing()) {
				certificateTypePWUtil.dismiss();
				return true;
			}
			if (layoutChargeDetail.getVisibility() == View.VISIBLE) {
				refreshChargeDetailVisiblity(false);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		new TitleUtil(this).initSimple(R.string.order_input);

		// Later code uses ticketBean without a null check, so the intent has to carry this extra.
		ticketBean = (ScenicDetailDataBean.TicketBean) getIntent().getSerializableExtra("data");

		tvName.setText(ticketBean.getGoodsName());
		tvMaxCountHint.setText(getString(R.string.max_buy_count_hint, ticketBean.getMaximum()));

		// The listener goes on before the setText below, so that writing the minimum runs
		// afterTextChanged, which sets orderCount, the buttons and the price.
		etCount.addTextChangedListener(this);
		etCount.setText(ticketBean.getMinimum() + "");

		// A row with a second value is also shown when the booker flag is "1", even if the
		// traveller rule is "TRAV_NUM_NO".
		initInput(R.string.chinese_name, R.string.required, null, ticketBean.getTravellerName(), ticketBean.getBookerName());
		initInput(R.string.enname, R.string.enname_hint, null, ticketBean.getTravellerEnName());
		initInput(R.string.mobile, R.string.mobile_hint, null, ticketBean.getTravellerMobile(), ticketBean.getBookerMobile());
		// The certificate type row gets the code list instead of a hint, because it shows a type
		// label and not an edit field.
		initInput(R.string.certificate_type, 0, ticketBean.getTravellerCredentialsType(), ticketBean.getTravellerCredentials());
		initInput(R.string.certificate_num, R.string.certificate_num_hint, null, ticketBean.getTravellerCredentials());
		initInput(R.string.email_scenic_input, R.string.email_scenic_input_hint, null, ticketBean.getTravellerEmail(), ticketBean.getBookerEmail());

		tvTypeName.setText(ticketBean.getTicketName());
		tvGoodsName.setText(ticketBean.getGoodsName());
	}

	/**
	 * The price per ticket is the chosen date's sell price, parsed from its string, or otherwise
	 * the ticket's sell price; it is multiplied by orderCount. Example: "88.5" with 2 tickets
	 * gives a total of 177.0.
	 */
	private void refreshPrice() {
		float tmpPrice;
		if (null == currentPriceBean) {
			tmpPrice = ticketBean.getSellPrice();
		} else {
			tmpPrice = Float.valueOf(currentPriceBean.getSellPrice());
		}

		totalAmount = tmpPrice * orderCount;
		tvPrice.setText(CommonUtil.getPriceStrWithoutLastUseless(totalAmount));
		tvPriceDetail.setText(getString(R.string.price_per_person, CommonUtil.getPriceStrWithoutLastUseless(tmpPrice), orderCount));
		tvPriceTicket.setText(getString(R.string.price_for_str, CommonUtil.getPriceStrWithoutLastUseless(totalAmount)));
	}

	/**
	 * Example: a traveller rule of "TRAV_NUM_NO" with booker flag "1" gives a row, while
	 * "TRAV_NUM_NO" on its own gives none. Rows are added to the traveller layout in call order.
	 */
	private void initInput(int titleResId, int hintResId, String certificateTypes, String... travellerValues) {
		boolean hasItem = !"TRAV_NUM_NO".equals(travellerValues[0]);
		if (travellerValues.length == 2) {
			hasItem = hasItem || "1".equals(travellerValues[1]);
		}

		if (hasItem) {
			InputVH vh = new InputVH(layoutTicketTakerInfo);
			vh.init(titleResId, hintResId, certificateTypes);
			vhList.add(vh);
		}
	}

	/**
	 * Runs on every resume, so the hint hides once the user comes back logged in. Characters at
	 * indexes 2 and 3 of the current hint text are recoloured.
	 */
	private void refreshLoginHint() {
		if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(this))) {
			SpannableString ss = new SpannableString(tvLoginHint.getText());
			ss.setSpan(new ForegroundColorSpan(0xFF0CC1FD), 2, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			tvLoginHint.setText(ss);
			tvLoginHint.setVisibility(View.VISIBLE);
			viewTopSpace.setVisibility(View.GONE);
		} else {
			tvLoginHint.setVisibility(View.GONE);
			viewTopSpace.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Leaves orderCount alone; the text change runs afterTextChanged, which clamps the new value
	 * and applies it.
	 */
	private void exchangeCount(int offset) {
		etCount.setText(((orderCount + offset) + ""));
	}

	/**
	 * Clamps in this order: minimum, maximum, then the date's stock. Each limit that applies
	 * replaces the hint, so only the last one is shown as a toast. Example: with minimum 1,
	 * maximum 10 and stock 5, an input of 8 becomes 5 with the stock hint. A stock of zero or
	 * below is not applied here.
	 */
	private int getNewCount(int newCount) {
		String hint = null;
		if (newCount < ticketBean.getMinimum()) {
			newCount = ticketBean.getMinimum();
			hint = getString(R.string.min_count_hint, newCount);
		}
		if (newCount > ticketBean.getMaximum()) {
			newCount = ticketBean.getMaximum();
			hint = getString(R.string.max_count_hint, newCount);
		}
		if (null != currentPriceBean && !TextUtils.isEmpty(currentPriceBean.getStock())) {
			int stock = Integer.valueOf(currentPriceBean.getStock());
			if (stock > 0 && newCount > stock) {
				newCount = stock;
				hint = getString(R.string.stock_hint, newCount);
			}
		}
		if (hint != null) {
			ToastUtils.showToast(this, hint);
		}
		return newCount;
	}

	/**
	 * The arrow image points down while the detail panel is shown and up while it is hidden.
	 */
	private void refreshChargeDetailVisiblity(boolean show) {
		if (show) {
			layoutChargeDetail.setVisibility(View.VISIBLE);
			ivArrow.setImageResource(R.drawable.arrow_down_gray_24_14);
		} else {
			layoutChargeDetail.setVisibility(View.GONE);
			ivArrow.setImageResource(R.drawable.arrow_up_gray_24_14);
		}
	}

	@OnClick({R.id.layout_more_date, R.id.tv_order, R.id.tv_notice
			, R.id.tv_login_hint, R.id.iv_plus, R.id.iv_minus
			, R.id.layout_total_price, R.id.layout_charge_detail})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_login_hint:
				startActivity(LoginActivity.class);
				break;
			case R.id.iv_minus:
				exchangeCount(-1);
				break;
			case R.id.iv_plus:
				exchangeCount(1);
				break;
			case R.id.layout_charge_detail:
				refreshChargeDetailVisiblity(false);
				break;
			case R.id.layout_total_price:
				// Tapping the total price toggles the charge detail panel.
				refreshChargeDetailVisiblity(layoutChargeDetail.getVisibility() == View.GONE);
				break;
			case R.id.layout_more_date:
				// Ignored until the price list arrives; setPriceList creates scenicPricePWUtil
				// together with priceBean, so the popup exists whenever priceBean does.
				if (null == priceBean) {
					return;
				}
				scenicPricePWUtil.update(currentPriceBean);
				scenicPricePWUtil.showAtBottom(view);
				break;
			case R.id.tv_notice:
				// The notice popup is built on the first tap and reused after that.
				if (null == orderNoticePWUtil) {
					orderNoticePWUtil = new ScenicOrderNoticePWUtil(this);
					orderNoticePWUtil.setData(ticketBean, false);
				}
				orderNoticePWUtil.showAtBottom(view);
				break;
			case R.id.tv_order:
				// The checks run in order: a date has to be chosen, every row has to pass, and
				// then makeOrder checks the login.
				refreshChargeDetailVisiblity(false);

				if (null == currentPriceBean) {
					ToastUtils.showToast(getContext(), R.string.please_choose_play_date);
					return;
				}
				if (!checkForm()) {
					return;
				}
				makeOrder();
				break;
		}
	}

	/**
	 * Stops at the first failing row, so only one error toast appears; the shared hint shows while
	 * any row fails.
	 */
	private boolean checkForm() {
		boolean isCorrect = true;
		for (InputVH vh : vhList) {
			if (!vh.check()) {
				isCorrect = false;
				break;
			}
		}
		tvInputHint.setVisibility(isCorrect ? View.GONE : View.VISIBLE);
		return isCorrect;
	}

	/**
	 * Without a login token the order is not sent and the login screen opens instead.
	 */
	private void makeOrder() {
		if (TextUtils.isEmpty(SharedPreferencesHelper.getToken(getContext()))) {
			ToastUtils.showToast(getContext(), R.string.login_hint);
			startActivity(LoginActivity.class);
			return;
		}

		// Booker values stay null unless the ticket flag for that field is "1".
		String bookerName = null
				, bookerMobile = null
				, bookerEmail = null;

		String[] travImgChineseNames = null
				, travImgEnNames = null
				, travImgMobiles = null
				, travImgEmails = null
				, travImgCredentialsTypes = null
				, travImgCredentials = null;

		// Each row is sorted by its title resource; any array whose row was not shown stays null.
		for (InputVH vh : vhList) {
			switch (vh.getmTitleResId()) {
				case R.string.chinese_name:
					if ("1".equals(ticketBean.getBookerName())) {
						bookerName = vh.getInputContent();
					}
					String travImgChineseNamesType = ticketBean.getTravellerName();
					String travImgChineseNameContent = vh.getInputContent();
					// When the ticket has no Chinese-name rule, the row exists only for the booker
					// name; the names array then follows the English-name rule and is filled with
					// empty strings.
					if (TextUtils.isEmpty(travImgChineseNamesType)
							|| "TRAV_NUM_NO".equals(travImgChineseNamesType)) {
						travImgChineseNamesType = ticketBean.getTravellerEnName();
						travImgChineseNameContent = "";
					}
					travImgChineseNames = getTravellerInfo(travImgChineseNameContent, travImgChineseNamesType);
					break;
				case R.string.enname:
					travImgEnNames = getTravellerInfo(vh.getInputContent(), ticketBean.getTravellerEnName());
					break;
				case R.string.mobile:
					if ("1".equals(ticketBean.getBookerMobile())) {
						bookerMobile = vh.getInputContent();
					}
					travImgMobiles = getTravellerInfo(vh.getInputContent(), ticketBean.getTravellerMobile());
					break;
				case R.string.email_scenic_input:
					if ("1".equals(ticketBean.getBookerEmail())) {
						bookerEmail = vh.getInputContent();
					}
					travImgEmails = getTravellerInfo(vh.getInputContent(), ticketBean.getTravellerEmail());
					break;
				case R.string.certificate_type:
					// The certificate type row sends the code picked on its type label, not typed
					// text.
					travImgCredentialsTypes = getTravellerInfo(vh.getTypeCode(), ticketBean.getTravellerCredentials());
					break;
				case R.string.certificate_num:
					travImgCredentials = getTravellerInfo(vh.getInputContent(), ticketBean.getTravellerCredentials());
					break;
			}
		}

		// Date and unit price come from the chosen date, and the amount and count come from the
		// last refreshPrice.
		mPresenter.createScenicOrder(ticketBean.getProductId(), ticketBean.getGoodsId(), totalAmount, orderCount
				, currentPriceBean.getDate(), currentPriceBean.getSellPrice()
				, SharedPreferencesHelper.getToken(getContext())
				, bookerName, bookerMobile, bookerEmail
				, travImgChineseNames, travImgEnNames, travImgMobiles, travImgEmails, travImgCredentialsTypes, travImgCredentials);
	}

	/**
	 * Repeats the same content once per ticket the rule asks for: "TRAV_NUM_ONE" gives 1 copy,
	 * "TRAV_NUM_ALL" gives orderCount copies, and anything else gives null. Example:
	 * "TRAV_NUM_ALL" with 3 tickets gives [c, c, c]. A null type also gives null.
	 */
	private String[] getTravellerInfo(String content, String type) {
		if (null == type) {
			return null;
		}
		int count = 0;
		switch (type) {
			case "TRAV_NUM_ONE":
				count = 1;
				break;
			case "TRAV_NUM_ALL":
				count = orderCount;
				break;
			case "TRAV_NUM_NO":
			default:
				count = 0;
		}
		if (count <= 0) {
			return null;
		}
		String[] array = new String[count];
		for (int i = 0; i < count; i++) {
			array[i] = content;
		}
		return array;
	}

	/**
	 * Counts copies the same way as getTravellerInfo, but takes the count as a parameter and
	 * stores the array in the map under the given key; a zero count stores nothing.
	 */
	@Deprecated
	private void addTravellerInfo(HashMap<String, String[]> map, String key, String content, String type, int orderCount) {
		int count = 0;
		switch (type) {
			case "TRAV_NUM_ONE":
				count = 1;
				break;
			case "TRAV_NUM_ALL":
				count = orderCount;
				break;
			case "TRAV_NUM_NO":
			default:
				count = 0;
		}
		if (count <= 0) {
			return;
		}
		String[] array = new String[count];
		for (int i = 0; i < count; i++) {
			array[i] = content;
		}
		map.put(key, array);
	}

	/**
	 * The three date buttons map to price-list entries 0, 1 and 2; the agreement box turns the
	 * order button on or off.
	 */
	@OnCheckedChanged({R.id.rb_today, R.id.rb_tomorrow, R.id.rb_day_after_tomorrow, R.id.cb_agreement})
	public void onChecked(CompoundButton button, boolean isChecked) {
		switch (button.getId()) {
			case R.id.rb_today:
				if (isChecked) {
					onDateSetted(priceBean.getData().getList().get(0));
				}
				break;
			case R.id.rb_tomorrow:
				if (isChecked) {
					onDateSetted(priceBean.getData().getList().get(1));
				}
				break;
			case R.id.rb_day_after_tomorrow:
				if (isChecked) {
					onDateSetted(priceBean.getData().getList().get(2));
				}
				break;
			case R.id.cb_agreement:
				tvOrder.setEnabled(isChecked);
				break;
		}
	}

	@Override
	public String getGoodsId() {
		if (null == ticketBean) {
			return null;
		}
		return ticketBean.getGoodsId();
	}

	/**
	 * A null result shows a failure toast and leaves the state as it was. Otherwise the price
	 * popup is rebuilt with the current selection and the ticket minimum.
	 */
	@Override
	public void setPriceList(BaseBean<ScenicPriceDataBean> bean) {
		if (null == bean) {
			ToastUtils.showToast(this, R.string.operation_failed);
			return;
		}
		priceBean = bean;
		scenicPricePWUtil = new ScenicPricePWUtil(this, this);
		scenicPricePWUtil.setData(priceBean, currentPriceBean, ticketBean.getMinimum());

		// 判断当天 明天 后天是否可预定
		for (int i = 0; i < 3; i++) {
			RadioButton rb = (RadioButton) rgDate.getChildAt(i);
			ScenicPriceDataBean.DataBean dataBean = priceBean.getData().getList().get(i);
			// Server time is multiplied by 1000L in long arithmetic, so a large value cannot
			// overflow int.
			boolean enabled = scenicPricePWUtil.isOrderEnable(dataBean, priceBean.getServerTime() * 1000L);
			rb.setEnabled(enabled);
			rb.setText(getPriceDateStr(dataBean, i, enabled));
		}
	}

	/**
	 * A null result is ignored, and status "250" shows the server's message and keeps the form.
	 * Otherwise the order details go into a bundle under "data" for the pay screen, and this
	 * screen finishes so back does not return to the filled form.
	 */
	@Override
	public void setCreateScenicOrder(BaseBean<OrderDataBean> bean) {
		if (null == bean) {
			return;
		}
		if ("250".equals(bean.getStatus())) {
			ToastUtils.showToast(this, bean.getMsg());
			return;
		}

		Intent intent = new Intent(this, PayOrderActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("isFirstPay", true);
		bundle.putInt("productType", 1);
		bundle.putFloat("price", bean.getData().getMoney());
		bundle.putString("orderId", bean.getData().getOrderId());
		bundle.putString("orderCode", bean.getData().getOrderCode());
		bundle.putInt("orderCount", orderCount);
		bundle.putString("name", ticketBean.getGoodsName());
		bundle.putString("productId", ticketBean.getProductId());
		bundle.putLong("endTime", bean.getData().getStopTime() * 1000L);  // 支付剩余时间(截止支付时间)
		bundle.putLong("currentTime", bean.getServerTime() * 1000L);  // 系统当前时间
		bundle.putString("date", currentPriceBean.getDate());  // 游玩日期
		intent.putExtra("data", bundle);
		startActivity(intent);
		finish();
	}

	/**
	 * For positions 0 to 2, the day label is followed by the last five characters of the date
	 * string; any other position uses the whole date. A second line shows the price, or the
	 * not-bookable text.
	 */
	private String getPriceDateStr(ScenicPriceDataBean.DataBean dataBean, int pos, boolean enabled) {
		StringBuilder sb = new StringBuilder();
		switch (pos) {
			case 0:
				sb.append(getString(R.string.today)).append(dataBean.getDate().substring(dataBean.getDate().length() - 5));
				break;
			case 1:
				sb.append(getString(R.string.tomorrow)).append(dataBean.getDate().substring(dataBean.getDate().length() - 5));
				break;
			case 2:
				sb.append(getString(R.string.day_after_tomorrow)).append(dataBean.getDate().substring(dataBean.getDate().length() - 5));
				break;
			default:
				sb.append(dataBean.getDate());
				break;
		}
		sb.append("\n");
		if (enabled) {
			sb.append(getString(R.string.price_for_str, dataBean.getSellPrice()));
		} else {
			sb.append(getString(R.string.order_disable));
		}
		return sb.toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Empty text is clamped up from 0, so with a minimum of 2, clearing the field restores 2. A
	 * digits-only value is parsed and clamped, and any other text is ignored.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		int newCount = 0;
		if (null == s || 0 == s.length()) {
			newCount = getNewCount(0);
		} else if (s.toString().matches("^[0-9]+$")) {
			newCount = getNewCount(Integer.valueOf(s.toString()));
		} else {
			return;
		}
		orderCount = newCount;
		refreshOrderCount();
		refreshPrice();
	}

	/**
	 * The listener is removed while the field is rewritten, so this setText does not run
	 * afterTextChanged again; the cursor then moves to the end.
	 */
	private void refreshOrderCount() {
		etCount.removeTextChangedListener(this);
		etCount.setText("" + orderCount);
		etCount.setSelection(etCount.getText().length());
		etCount.addTextChangedListener(this);

		// Minus works only above the minimum. Plus works below the maximum and, when stock is set,
		// below it; a negative stock counts as no limit.
		ivMinus.setEnabled(orderCount > ticketBean.getMinimum());
		boolean enabled = orderCount < ticketBean.getMaximum();
		if (null != currentPriceBean && !TextUtils.isEmpty(currentPriceBean.getStock())) {
			int stock = Integer.valueOf(currentPriceBean.getStock());
			enabled = enabled && (stock < 0 || orderCount < stock);
		}
		ivPlus.setEnabled(enabled);
	}

	/**
	 * A date among the first three checks its button and resets the more-date box; a later date
	 * unchecks the button and shows the date in that box instead.
	 */
	@Override
	public void onDateSetted(ScenicPriceDataBean.DataBean dataBean) {
		currentPriceBean = dataBean;
		int pos = priceBean.getData().getList().indexOf(currentPriceBean);
		if (pos < 3) {
			if (null != checkedRBDate) {
				checkedRBDate.setChecked(false);
			}
			checkedRBDate = (RadioButton) rgDate.getChildAt(pos);
			checkedRBDate.setChecked(true);
			layoutMoreDate.setBackgroundResource(R.drawable.rectangle_tran_99_1px);
			tvMoreDate.setText(R.string.more_date);
		} else {
			if (null != checkedRBDate) {
				checkedRBDate.setChecked(false);
			}
			layoutMoreDate.setBackgroundResource(R.drawable.bg_play_date);
			tvMoreDate.setText(getPriceDateStr(currentPriceBean, pos, true));
		}
		// Empty stock becomes -1, which means no limit. Example: stock 3 with 5 tickets cuts the
		// count to 3 and shows a toast.
		int stock = TextUtils.isEmpty(currentPriceBean.getStock()) ? -1 : Integer.valueOf(currentPriceBean.getStock());
		if (stock >= 0 && orderCount > stock) {
			ToastUtils.showToast(getContext(), getString(R.string.max_count_hint, stock));
			orderCount = stock;
		}
		refreshOrderCount();
		refreshPrice();
	}

	/**
	 * One row of the traveller form. Its title resource tells makeOrder and check which field it
	 * holds, and a certificate type row shows a type label that opens a picker popup.
	 */
	class InputVH implements TextWatcher, CertificateTypePWUtil.PWInterface {
		@BindView(R.id.tv_item_title)
		TextView tvTitle;
		@BindView(R.id.et_item_content)
		EditText etContent;
		@BindView(R.id.iv_item_clear)
		View ivClear;
		@BindView(R.id.tv_item_type)
		TextView tvType;

		private Unbinder unbinder;
		/**
		 * Set to the "ID_CARD" entry while the code list is read, or later to the user's pick;
		 * getTypeCode returns its code.
		 */
		private CertificateTypeBean checkedType;
		private List<CertificateTypeBean> typeList;
		private View rootView;

		public View getRootView() {
			return rootView;
		}

		InputVH(ViewGroup parent) {
			// Inflated with no root and then added to the parent by hand, so the row is bound
			// after it is attached.
			rootView = getLayoutInflater().inflate(R.layout.item_order_scenic_input, null);
			parent.addView(rootView);
			unbinder = ButterKnife.bind(this, rootView);
			etContent.addTextChangedListener(this);
		}

		private int mTitleResId;

		/**
		 * A certificate type row swaps the edit field for the type label. Email rows get an email
		 * keyboard, and mobile rows get a number keyboard limited to 11 characters.
		 */
		private void init(int titleResId, int hintResId, String certificateTypes) {
			mTitleResId = titleResId;
			tvTitle.setText(titleResId);
			if (titleResId == R.string.certificate_type) {
				etContent.setVisibility(View.GONE);
				tvType.setVisibility(View.VISIBLE);
				initCertificateTypeList(certificateTypes);
			} else {
				tvType.setVisibility(View.GONE);
				etContent.setVisibility(View.VISIBLE);
				etContent.setHint(hintResId);
				switch (titleResId) {
					case R.string.email_scenic_input:
						etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
						break;
					case R.string.mobile:
						etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
						etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
						break;
				}
			}
		}

		public int getmTitleResId() {
			return mTitleResId;
		}

		/**
		 * Returns the text with outer spaces trimmed.
		 */
		public String getInputContent() {
			if (null == etContent) {
				return null;
			}
			return etContent.getText().toString().trim();
		}

		public String getTypeCode() {
			return null == checkedType ? null : checkedType.getCode();
		}

		/**
		 * Reads comma-separated codes and skips any it does not know. "ID_CARD" becomes the
		 * preselected type and its label is shown; with empty input the list is null and nothing
		 * is preselected.
		 */
		private void initCertificateTypeList(String codeArr) {
			if (TextUtils.isEmpty(codeArr)) {
				typeList = null;
				return;
			}
			String[] array = codeArr.split(",");
			typeList = new ArrayList<>();
			for (String code : array) {
				switch (code) {
					case "ID_CARD":
						checkedType = new CertificateTypeBean("ID_CARD", "身份证");
						typeList.add(checkedType);
						tvType.setText(checkedType.getStr());
						break;
					case "HUZHAO":
						typeList.add(new CertificateTypeBean("HUZHAO", "护照"));
						break;
					case "GANGAO":
						typeList.add(new CertificateTypeBean("GANGAO", "港澳通行证"));
						break;
					case "TAIBAOZHENG":
						typeList.add(new CertificateTypeBean("TAIBAOZHENG", "台胞证"));
						break;
					case "HUIXIANG":
						typeList.add(new CertificateTypeBean("HUIXIANG", "回乡证"));
						break;
					case "TAIBAO":
						typeList.add(new CertificateTypeBean("TAIBAO", "台胞证"));
						break;
					case "JUNGUAN":
						typeList.add(new CertificateTypeBean("JUNGUAN", "军官证"));
						break;
					case "HUKOUBO":
						typeList.add(new CertificateTypeBean("HUKOUBO", "户口簿"));
						break;
					case "CHUSHENGZHENGMING":
						typeList.add(new CertificateTypeBean("CHUSHENGZHENGMING", "出生证明"));
						break;
					case "SHIBING":
						typeList.add(new CertificateTypeBean("SHIBING", "士兵证"));
						break;
				}
			}
		}

		/**
		 * Name and certificate number rows need text that is not blank. Mobile needs 11 digits
		 * starting with 1, and email needs non-space text on both sides of "@". Rows of any other
		 * kind always pass. On failure a toast appears and the field is focused with the cursor at
		 * its end.
		 */
		private boolean check() {
			boolean isCorrect = false;
			String inputStr = etContent.getText().toString();
			switch (mTitleResId) {
				case R.string.chinese_name:
					if (TextUtils.isEmpty(inputStr) || inputStr.trim().length() == 0) {
						ToastUtils.showToast(getContext(), R.string.please_input_chinese_name);
					} else {
						isCorrect = true;
					}
					break;
				case R.string.enname:
					if (TextUtils.isEmpty(inputStr) || inputStr.trim().length() == 0) {
						ToastUtils.showToast(getContext(), R.string.please_input_en_name);
					} else {
						isCorrect = true;
					}
					break;
				case R.string.mobile:
					if (inputStr.matches("^1[0-9]{10}$")) {
						isCorrect = true;
					} else {
						ToastUtils.showToast(getContext(), R.string.please_input_correct_phone);
					}
					break;
				case R.string.email_scenic_input:
					if (!inputStr.matches("^\\S+@\\S+$")) {
						ToastUtils.showToast(getContext(), R.string.please_input_correct_email);
					} else {
						isCorrect = true;
					}
					break;
				case R.string.certificate_num:
					if (TextUtils.isEmpty(inputStr) || inputStr.trim().length() == 0) {
						ToastUtils.showToast(getContext(), R.string.please_input_certificate_num);
					} else {
						isCorrect = true;
					}
					break;
				default:
					isCorrect = true;
					break;
			}
			if (!isCorrect) {
				etContent.requestFocus();
				etContent.setSelection(inputStr.length());
			}
			return isCorrect;
		}

		private void unbind() {
			if (null != unbinder) {
				unbinder.unbind();
			}
		}

		@OnClick({R.id.iv_item_clear, R.id.tv_item_type})
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.iv_item_clear:
					etContent.setText("");
					break;
				case R.id.tv_item_type:
					// The popup belongs to the activity and is created once, using the first
					// caller's type list and listener.
					if (null == certificateTypePWUtil) {
						certificateTypePWUtil = new CertificateTypePWUtil(OrderScenicActivity.this, this);
						certificateTypePWUtil.setData(typeList);
					}
					certificateTypePWUtil.showAtBottom(view);
					break;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// The clear icon is shown only while the field holds text.
			ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
		}

		/**
		 * Stores the pick so that makeOrder can read its code through getTypeCode.
		 */
		@Override
		public void onTypeChoosen(CertificateTypeBean bean) {
			checkedType = bean;
			tvType.setText(checkedType.getStr());
		}
	}
}
