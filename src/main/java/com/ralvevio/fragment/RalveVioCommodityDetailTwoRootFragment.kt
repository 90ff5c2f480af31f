/*
 * Shows one commodity's detail page and leads the user through choosing a specification, then on
 * to the confirm order screen. initData asks the view model for the detail of the item id from the
 * arguments. The observer fills the header (a video or a banner), the price, the title and the web
 * content, and stores the entries and related items in fields. The confirm button opens a bottom
 * dialog when specification entries exist; otherwise it goes straight to showMsg. Each choice in
 * the dialog goes through getCommodityChoiceData, which rewrites the shared fields that
 * toConfirmOrder then packs into the order bean.
 */
package com.ralvevio.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.rongcloud.im.R
import com.base.fragment.BaseFragment
import com.bumptech.glide.Glide
import com.ext.goneViews
import com.ext.initBanner
import com.ext.initRecyclerView
import com.ext.showViews
import com.ralvevio.activity.RalveVioConfirmOrderActivity
import com.ralvevio.adapter.SpecificationOneAdapter
import com.ralvevio.adapter.SpecificationTwoAdapter
import com.ralvevio.bean.RalveVioCommodityDetailBean
import com.ralvevio.bean.RalveVioConfirmOrderBean
import com.ralvevio.bean.RalveVioItemBean
import com.ralvevio.bean.SpecificationListBean
import com.ralvevio.bean.SpecificationTwoBean
import com.ralvevio.viewmodel.RalveVioViewModel
import com.utils.ColorHelper
import com.utils.CommonMsgPromptDialogHelper
import com.utils.GlideHelper
import com.utils.GlobalData
import com.utils.LogHelper
import com.utils.StringHelper
import com.utils.ToastHelper
import com.view.CustomDialog
import com.webview.utils.WebViewHelper
import com.youth.banner.Banner
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.VideoView

class RalveVioCommodityDetailTwoRootFragment : BaseFragment() {

    /**
     * Only the exact value "show" shows the back layout and lets it finish the activity. A missing
     * argument falls back to "hide".
     */
    private val getShowBack: String by lazy { arguments().getString("showBack") ?: "hide"}
    /**
     * The id sent to requestDetail and passed again in the order bean. A missing argument becomes
     * an empty string.
     */
    private val getItemId: String by lazy { arguments().getString("itemId") ?: "" }

    /**
     * Assigned only when a result with code 200 and non-null data arrives; nothing else in this
     * class reads it.
     */
    private lateinit var detailBean: RalveVioCommodityDetailBean

    /**
     * Index of the chosen first-level entry. It keeps its value between dialog openings, so the
     * dialog reopens on the last choice.
     */
    private var getPosition = 0
    /**
     * Index of the chosen second-level value inside the entry at getPosition; picking another
     * first-level entry resets it to 0.
     */
    private var getChildrenPosition = 0

    /**
     * Holds the single item to order. After a load it is filled only when there are no
     * specification entries; otherwise getCommodityChoiceData fills it once the dialog opens.
     */
    private var commodityList = ArrayList<RalveVioItemBean>()
    /**
     * Related items from the detail, appended after the chosen item when ordering.
     */
    private var relationCommodityList = ArrayList<RalveVioItemBean>()

    private var getCommodityTitle = ""
    private var getPayMsg = ""
    private var getFreightType = ""

    private var getShareString = ""

    private val bannerImageList = ArrayList<String>()

    private var getOneTitle = ""
    private var specificationOneDataList = ArrayList<SpecificationListBean>()

    private var getTwoTitle = ""
    private var specificationTwoDataList = ArrayList<SpecificationTwoBean>()

    /**
     * The first-level entries from the last detail result. When it is non-empty, confirming must
     * go through the choice dialog.
     */
    private val specificationDataList = ArrayList<SpecificationListBean>()

    /**
     * Id of the chosen first-level entry; stays empty while no entry has been chosen.
     */
    private var getSpecificationId = ""
    /**
     * The chosen second-level value, or empty when the chosen entry has none.
     */
    private var getSpecificationValue = ""

    private var getFreight = ""

    /**
     * Only "1" makes showMsg ask before ordering.
     */
    private var getOpenConfirmMsg = ""
    /**
     * Text of that prompt. It starts as the detail's confirm_msg and is replaced by the chosen
     * entry's confirm_msg on every choice.
     */
    private var getConfirmMsg = ""

    private var getChoiceNameOne = ""

    override fun getLayout(): Int {
        return R.layout.activity_point_shop_commodity_detail_two
    }

    override fun initView() {

    }

    /**
     * Both lookups use a safe call, so a layout without either view just has no listener.
     */
    override fun setListener() {
        requireView().findViewById<LinearLayout>(R.id.backLayout)?.setOnClickListener {
            if ("show" == getShowBack) {
                mBaseActivity().finish()
            }
        }
        requireView().findViewById<TextView>(R.id.confirmTextView)?.setOnClickListener {
            // With entries the user must pass through the dialog, whose confirm button calls
            // showMsg. Without entries, commodityList already holds the detail item from the load.
            if (specificationDataList.isNotEmpty()) {
                commodityChoiceDialog(mBaseActivity(), specificationDataList)
            } else {
                showMsg()
            }
        }
    }

    /**
     * The title colour and the back layout depend only on the showBack argument. The detail
     * request is made once per initData.
     */
    override fun initData() {
        if ("show" == getShowBack) {
            setTitleLayoutColor(mBaseActivity(), ColorHelper.getColor(mBaseActivity(), com.kc.openset.R.color.white))
            requireView().findViewById<LinearLayout>(R.id.backLayout).showViews()
        } else {
            requireView().findViewById<LinearLayout>(R.id.backLayout).goneViews()
        }

        // Must run before the request below; while ralveVioViewModel is null, the safe call would
        // skip the request silently.
        initViewModel()

        ralveVioViewModel?.requestDetail(mBaseActivity(), getItemId)
    }

    /**
     * Null until initViewModel runs.
     */
    private var ralveVioViewModel: RalveVioViewModel? = null

    private fun initViewModel() {
        ralveVioViewModel = ViewModelProvider(this).get(RalveVioViewModel::class.java)

        // Observed with the fragment as owner. A null result or any code other than 200 toasts
        // errmsg; code 200 with null data changes nothing.
        ralveVioViewModel?.requestDetailResult()?.observe(this) { tResult ->
            if (tResult != null && tResult.errcode == 200) {
                if (tResult.data != null) {
                    detailBean = tResult.data as RalveVioCommodityDetailBean

                    // A "video" master type shows the player with master_image_video and
                    // master_image as cover; any other type shows the image banner.
                    if ("video" == detailBean.master_image_type) {
                        requireView().findViewById<VideoView>(R.id.videoView).showViews()

                        // Copies the current params so the other settings stay, then sets the
                        // height to the screen width, making the media area square.
                        val layoutParams = LinearLayout.LayoutParams(requireView().findViewById<VideoView>(R.id.videoView)?.layoutParams)
                        layoutParams.height = GlobalData.getInstance().screenData.screenWidth
                        requireView().findViewById<VideoView>(R.id.videoView)?.layoutParams = layoutParams
                        requireView().findViewById<VideoView>(R.id.videoView)?.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
                        initVideoView(detailBean.title, detailBean.master_image_video, detailBean.master_image)
                    } else {
                        requireView().findViewById<Banner<*, *>>(R.id.bannerView).showViews()

                        val layoutParams = LinearLayout.LayoutParams(requireView().findViewById<Banner<*, *>>(R.id.bannerView)?.layoutParams)
                        layoutParams.height = GlobalData.getInstance().screenData.screenWidth
                        requireView().findViewById<Banner<*, *>>(R.id.bannerView)?.layoutParams = layoutParams

                        // The banner is filled only when the detail has images; an empty list
                        // leaves the banner unfilled.
                        if (detailBean.images.isNotEmpty()) {
                            bannerImageList.clear()
                            bannerImageList.addAll(detailBean.images)
                            if (bannerImageList.isNotEmpty()) {
                                requireView().findViewById<Banner<*, *>>(R.id.bannerView)?.initBanner(bannerImageList)
                            }
                        }
                    }

                    // The text is the result of getBalanceString2 for the price followed by the
                    // result of getBalanceString3 for score, exchange balance and balance.
                    requireView().findViewById<TextView>(R.id.commodityPriceText)?.text =
                        StringHelper.getBalanceString2(detailBean.price)
                            .plus(StringHelper.getBalanceString3(mBaseActivity(), detailBean.score, detailBean.exchange_balance, detailBean.balance))
                    // old_price must convert to a number. A value above zero shows the "原价：¥"
                    // prefix plus the value; zero or less leaves the text empty.
                    requireView().findViewById<TextView>(R.id.oldPriceText)?.text = if (detailBean.old_price.toDouble() > 0) {
                        "原价：¥".plus(detailBean.old_price)
                    } else {
                        ""
                    }
                    requireView().findViewById<TextView>(R.id.saleNumberText)?.text = "已售".plus(detailBean.sales).plus("件")
                    getCommodityTitle = detailBean.title
                    requireView().findViewById<TextView>(R.id.commodityTitleText)?.text = getCommodityTitle

                    // The content is loaded into the WebView only when it is not empty.
                    if (!TextUtils.isEmpty(detailBean.content)) {
                        WebViewHelper.initWebView(mBaseActivity(), requireView().findViewById<WebView>(R.id.webView), detailBean.content)
                    }

                    // These three values travel unchanged into every item and into the order bean.
                    getShareString = detailBean.share_string
                    getPayMsg = detailBean.pay_msg
                    getFreightType = detailBean.freight_type

                    // Both lists are cleared first, so a repeated result replaces the old data
                    // instead of adding to it.
                    commodityList.clear()
                    specificationDataList.clear()
                    // Three cases. Specification with entries: entries are copied and
                    // commodityList stays empty. Specification with an empty list: commodityList
                    // gets one item built from the detail. No specification: getFreight is also
                    // set, then the same single item is built.
                    if (detailBean.specification != null) {
                        getOneTitle = detailBean.specification.name
                        if (detailBean.specification.list.isNotEmpty()) {
                            specificationDataList.addAll(detailBean.specification.list)
                        } else {
                            // The detail's own id, title, image, prices and freight stand in for a
                            // chosen entry, so toConfirmOrder has an item without a dialog.
                            val detailSpecificationBean = RalveVioItemBean()
                            detailSpecificationBean.id = detailBean.id
                            detailSpecificationBean.title = detailBean.title
                            detailSpecificationBean.master_image = detailBean.master_image
                            detailSpecificationBean.price = detailBean.price
                            detailSpecificationBean.score = detailBean.score
                            detailSpecificationBean.exchange_balance = detailBean.exchange_balance
                            detailSpecificationBean.balance = detailBean.balance
                            detailSpecificationBean.freight = detailBean.freight
                            detailSpecificationBean.freight_type = detailBean.freight_type
                            detailSpecificationBean.share_string = getShareString
                            commodityList.add(detailSpecificationBean)
                        }
                    } else {
                        getFreight = detailBean.freight
                        val detailSpecificationBean = RalveVioItemBean()
                        detailSpecificationBean.id = detailBean.id
                        detailSpecificationBean.title = detailBean.title
                        detailSpecificationBean.master_image = detailBean.master_image
                        detailSpecificationBean.price = detailBean.price
                        detailSpecificationBean.score = detailBean.score
                        detailSpecificationBean.exchange_balance = detailBean.exchange_balance
                        detailSpecificationBean.balance = detailBean.balance
                        detailSpecificationBean.freight = detailBean.freight
                        detailSpecificationBean.freight_type = detailBean.freight_type
                        detailSpecificationBean.share_string = getShareString
                        commodityList.add(detailSpecificationBean)
                    }

                    // Cleared on each result so related items never pile up across loads. A null
                    // or empty relation_item leaves the list empty.
                    relationCommodityList.clear()
                    if (detailBean.relation_item != null) {
                        if (detailBean.relation_item.isNotEmpty()) {
                            relationCommodityList.addAll(detailBean.relation_item)
                        }
                    }

                    // Stored for showMsg; getConfirmMsg can later be replaced by the chosen
                    // entry's message.
                    getOpenConfirmMsg = detailBean.open_confirm_msg
                    getConfirmMsg = detailBean.confirm_msg
                }
            } else {
                ToastHelper.shortToast(mBaseActivity(), tResult?.errmsg)
            }
        }
    }

    /**
     * With "1" a prompt shows getConfirmMsg and only a callback type of 1 continues to the order;
     * any other type does nothing. Any other flag value goes straight on.
     */
    private fun showMsg() {
        if ("1" == getOpenConfirmMsg) {
            CommonMsgPromptDialogHelper.commonMsgPromptDialog(
                    mBaseActivity(),
                    content = getConfirmMsg
            ) { type, _ ->
                if (1 == type) {
                    toConfirmOrder()
                }
            }
        } else {
            toConfirmOrder()
        }
    }

    private fun toConfirmOrder() {
        // Related items are appended after the chosen item, so the chosen item always comes first
        // in the list handed to the confirm order screen.
        // A copy, so that a second confirm does not append the related items again.
        val orderList = ArrayList(commodityList)
        orderList.addAll(relationCommodityList)
        // The specification id and value are empty when no dialog choice was made, for example for
        // an item without entries.
        val confirmOrderBean = RalveVioConfirmOrderBean(getItemId, orderList, getPayMsg, getFreightType, getSpecificationId, getSpecificationValue)
        RalveVioConfirmOrderActivity.startActivity(mBaseActivity(), bean = confirmOrderBean)
    }

    /**
     * The dialog's views are looked up again each time the dialog is built, and the handlers below
     * read them through these fields.
     */
    private var oneRecyclerView: RecyclerView? = null
    private var twoRecyclerView: RecyclerView? = null

    private var oneTitleView: TextView? = null
    private var twoTitleView: TextView? = null

    private var oneAdapter: SpecificationOneAdapter? = null
    private var twoAdapter: SpecificationTwoAdapter? = null

    private var choiceImageView: ImageView? = null
    private var choiceNewPrice: TextView? = null
    private var choiceOldPrice: TextView? = null
    private var choiceTypeView: TextView? = null

    /**
     * A new dialog is created on every call; this field holds only the latest one.
     */
    private var commodityChoiceDialog: CustomDialog? = null

    /**
     * Sets up both adapters on the shared lists, then fills the lists inside run from getPosition
     * and getChildrenPosition. specificationList is the fragment's specificationDataList, which
     * the caller only passes when it is non-empty.
     */
    private fun commodityChoiceDialog(context: Context, specificationList: List<SpecificationListBean>) {
        commodityChoiceDialog = CustomDialog(context, R.layout.dialog_point_commodity_choice)
        commodityChoiceDialog?.setGravity(Gravity.BOTTOM)
        // Shown before the lookups below, which read views from the dialog's layout.
        commodityChoiceDialog?.show()

        choiceImageView = commodityChoiceDialog?.findViewById<ImageView>(R.id.choiceImageView)
        choiceNewPrice = commodityChoiceDialog?.findViewById<TextView>(R.id.choiceNewPrice)
        choiceOldPrice = commodityChoiceDialog?.findViewById<TextView>(R.id.choiceOldPrice)
        choiceTypeView = commodityChoiceDialog?.findViewById<TextView>(R.id.choiceTypeView)
        oneTitleView = commodityChoiceDialog?.findViewById<TextView>(R.id.oneTitleView)
        oneRecyclerView = commodityChoiceDialog?.findViewById<RecyclerView>(R.id.oneRecyclerView)
        twoTitleView = commodityChoiceDialog?.findViewById<TextView>(R.id.twoTitleView)
        twoRecyclerView = commodityChoiceDialog?.findViewById<RecyclerView>(R.id.twoRecyclerView)

        // Both lists are laid out three per row.
        oneRecyclerView?.initRecyclerView(mBaseActivity(), spanCount = 3)
        twoRecyclerView?.initRecyclerView(mBaseActivity(), spanCount = 3)

        oneAdapter = SpecificationOneAdapter(specificationOneDataList)
        oneRecyclerView?.adapter = oneAdapter
        // Choosing a first-level entry rebuilds the second list from that entry with its first
        // value checked, marks only the clicked entry, and recomputes the choice. Example: entries
        // A with values S, M, L and B with none. Clicking B sets getPosition to 1 and
        // getChildrenPosition to 0, leaves the second list empty and makes the value "".
        oneAdapter?.setOnItemClickListener { _, _, position ->
            specificationTwoDataList.clear()
            twoAdapter?.notifyDataSetChanged()

            getPosition = position
            getChildrenPosition = 0
            // specificationOneDataList holds the same entry objects as specificationList, since it
            // was filled with addAll, so the check and the loop read the same entry.
            val oneList = specificationOneDataList[position].second.list
            if (oneList.isNotEmpty()) {
                for (index in specificationList[position].second.list.indices) {
                    val detailSpecificationTwoBean = SpecificationTwoBean()
                    detailSpecificationTwoBean.name = specificationList[position].second.list[index]
                    if (index == 0) {
                        detailSpecificationTwoBean.isChecked = true
                    } else {
                        detailSpecificationTwoBean.isChecked = false
                    }
                    specificationTwoDataList.add(detailSpecificationTwoBean)
                }
            }
            twoAdapter?.notifyDataSetChanged()

            for (index in specificationOneDataList.indices) {
                if (index == position) {
                    specificationOneDataList[index].isChecked = true
                } else {
                    specificationOneDataList[index].isChecked = false
                }
            }
            oneAdapter?.notifyDataSetChanged()

            getCommodityChoiceData(context, specificationList, getPosition, getChildrenPosition)
        }

        twoAdapter = SpecificationTwoAdapter(specificationTwoDataList)
        twoRecyclerView?.adapter = twoAdapter
        // Single choice: only the clicked value stays checked, then the price, image and order
        // item are recomputed for the current entry.
        twoAdapter?.setOnItemClickListener { _, _, position ->
            for (index in specificationTwoDataList.indices) {
                if (index == position) {
                    specificationTwoDataList[index].isChecked = true
                } else {
                    specificationTwoDataList[index].isChecked = false
                }
            }
            twoAdapter?.notifyDataSetChanged()

            getChildrenPosition = position
            getCommodityChoiceData(context, specificationList, getPosition, getChildrenPosition)
        }

        commodityChoiceDialog?.run {
            oneTitleView?.text = getOneTitle
            // Cleared and notified before refilling, so the previous opening's entries are not
            // doubled.
            specificationOneDataList.clear()
            oneAdapter?.notifyDataSetChanged()

            specificationOneDataList.addAll(specificationList)

            // Restores the check on the entry chosen last time; 0 on the first opening.
            for (index in specificationOneDataList.indices) {
                if (index == getPosition) {
                    specificationOneDataList[index].isChecked = true
                } else {
                    specificationOneDataList[index].isChecked = false
                }
            }
            oneAdapter?.notifyDataSetChanged()

            specificationTwoDataList.clear()
            twoAdapter?.notifyDataSetChanged()

            // The second list is rebuilt for the remembered entry with the remembered value
            // checked.
            if (specificationList[getPosition].second.list.isNotEmpty()) {
                for (index in specificationList[getPosition].second.list.indices) {
                    val detailSpecificationTwoBean = SpecificationTwoBean()
                    detailSpecificationTwoBean.name = specificationList[getPosition].second.list[index]
                    if (index == getChildrenPosition) {
                        detailSpecificationTwoBean.isChecked = true
                    } else {
                        detailSpecificationTwoBean.isChecked = false
                    }
                    specificationTwoDataList.add(detailSpecificationTwoBean)
                }
            }
            twoAdapter?.notifyDataSetChanged()

            // Runs once when the dialog opens, so commodityList and the specification fields hold
            // a choice even if the user confirms without clicking anything.
            getCommodityChoiceData(context, specificationList, getPosition, getChildrenPosition)

            setOnItemClickListener(R.id.cancelImageBtn) {
                commodityChoiceDialog?.dismiss()
            }

            // Dismisses first, then goes through showMsg, so any prompt appears after the dialog
            // has closed.
            setOnItemClickListener(com.wc0712.weic.R.id.confirmBtn) {
                commodityChoiceDialog?.dismiss()

                showMsg()
            }
        }
    }

    /**
     * Copies the chosen entry's image, price, old price, name, confirm message and id into the
     * dialog and the fields. It then rebuilds commodityList from that entry, using getItemId as
     * the item id. position must be a valid index of specificationList, and childrenPosition a
     * valid index of that entry's values when it has any.
     */
    private fun getCommodityChoiceData(context: Context, specificationList: List<SpecificationListBean>,
                                       position: Int, childrenPosition: Int) {
        LogHelper.i("data===", "===position===$position")
        LogHelper.i("data===", "===childrenPosition===$childrenPosition")
        if (specificationList.isNotEmpty()) {
            GlideHelper.loadImage(context, choiceImageView, specificationList[position].image_url)
            choiceNewPrice?.text = StringHelper.getBalanceString(context,
                    specificationList[position].price,
                    specificationList[position].score,
                    specificationList[position].exchange_balance,
                    specificationList[position].balance)
            // Shown whatever the value, unlike the page's old price, which is hidden when it is
            // not positive.
            choiceOldPrice?.text = "原价¥".plus(specificationList[position].old_price)
            getChoiceNameOne = specificationList[position].name
            getConfirmMsg = specificationList[position].confirm_msg
            getSpecificationId = specificationList[position].id

            if (specificationList[position].second.list.isNotEmpty()) {
                getTwoTitle = specificationList[position].second.name
                // Example: values S, M, L with childrenPosition 2 give "L". getTwoTitle and
                // getFreight change only here, so an entry without values keeps the previous ones.
                getSpecificationValue = specificationList[position].second.list[childrenPosition]
                getFreight = specificationList[position].freight
            } else {
                // Cleared so the order bean and the summary text carry no value from the previous
                // entry.
                getSpecificationValue = ""
            }

            // The order list is rebuilt for every chosen entry, with or without second-level
            // values, so it always holds the current choice.
            commodityList.clear()
            val detailSpecificationBean = RalveVioItemBean()
            detailSpecificationBean.id = getItemId
            detailSpecificationBean.title = getCommodityTitle
            detailSpecificationBean.master_image = specificationList[position].image_url
            detailSpecificationBean.price = specificationList[position].price
            detailSpecificationBean.score = specificationList[position].score
            detailSpecificationBean.exchange_balance = specificationList[position].exchange_balance
            detailSpecificationBean.balance = specificationList[position].balance
            detailSpecificationBean.freight = specificationList[position].freight
            detailSpecificationBean.freight_type = specificationList[position].freight_type
            detailSpecificationBean.share_string = getShareString
            commodityList.add(detailSpecificationBean)
        }
        // Updated even when the entry has no values, so it then shows the title kept from an
        // earlier entry.
        twoTitleView?.text = getTwoTitle
        // Example: name "Red" and value "L" give "已选 Red L"; with no value the text ends in a
        // trailing space.
        choiceTypeView?.text = "已选 ".plus(getChoiceNameOne).plus(" ").plus(getSpecificationValue)
    }

    /**
     * Builds the controller, adds its components, and gives the player its url. setClickStart
     * makes a tap on the prepare view start playback, and the cover image is loaded into its
     * thumb.
     */
    private fun initVideoView(title: String, videoUrl: String, coverImage: String) {
        val controller = StandardVideoController(mBaseActivity())
        controller.setEnableOrientation(true)
        val prepareView = PrepareView(mBaseActivity())
        prepareView.setClickStart()
        val thumb = prepareView.findViewById<ImageView>(com.young.cn.R.id.thumb)
        Glide.with(this).load(coverImage).into(thumb)
        controller.addControlComponent(prepareView)
        controller.addControlComponent(CompleteView(mBaseActivity()))
        controller.addControlComponent(ErrorView(mBaseActivity()))
        val titleView = TitleView(mBaseActivity())
        controller.addControlComponent(titleView)
        controller.addControlComponent(VodControlView(mBaseActivity()))
        controller.addControlComponent(GestureView(mBaseActivity()))
        // Allows the position to be changed during playback.
        controller.setCanChangePosition(true)
        titleView.setTitle(title)
        requireView().findViewById<VideoView>(R.id.videoView)?.setVideoController(controller)
        requireView().findViewById<VideoView>(R.id.videoView)?.setUrl(videoUrl)
        requireView().findViewById<VideoView>(R.id.videoView)?.addOnStateChangeListener(object : xyz.doikki.videoplayer.player.BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            // Only logs the video width and height once playback starts; nothing else reacts to
            // state changes.
            override fun onPlayStateChanged(playState: Int) {
                if (playState == VideoView.STATE_PLAYING) {
                    /**获取视频宽高*/
                    val videoSize: IntArray = requireView().findViewById<VideoView>(R.id.videoView).videoSize
                    LogHelper.i("视频宽：${videoSize[0]}")
                    LogHelper.i("视频高：${videoSize[1]}")
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Releases the player each time the fragment pauses, so playback stops and must be started
        // again from the controller.
        requireView().findViewById<VideoView>(R.id.videoView)?.release()
    }

    companion object {
        /**
         * showBack "show" turns on the back layout; itemId is the id whose detail is requested.
         * All four values go into the arguments Bundle.
         */
        fun newInstance(showBack: String, title: String, itemId: String, from: String): RalveVioCommodityDetailTwoRootFragment {
            val args = Bundle()
            val fragment = RalveVioCommodityDetailTwoRootFragment()
            args.putString("showBack", showBack)
            args.putString("title", title)
            args.putString("itemId", itemId)
            args.putString("from", from)
            fragment.arguments = args
            return fragment
        }
    }
}
