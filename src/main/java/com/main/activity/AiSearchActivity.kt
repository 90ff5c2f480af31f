/*
 * Shows one product from an AiSearchBean in a screen laid out by activity_ai_search. startActivity
 * puts the bean in the Intent under "bean", and initData reads it back under the same key to fill
 * the image, title, prices, coupon amount and return-money label. initView records the instance in
 * mActivity and tints the status bar and top layout; onDestroy clears that reference. The confirm
 * button hands the bean and this activity to ConfirmClickListener, while cancel only finishes.
 */
package com.main.activity

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView
import cn.rongcloud.im.R
import com.base.activity.BaseActivity
import com.ext.goneViews
import com.ext.setUnderLine
import com.ext.showViews
import com.jaeger.library.StatusBarUtil
import com.utils.ColorHelper
import com.utils.CommodityImageHelper
import com.utils.GlideHelper
import com.utils.StringHelper
import com.viewmodel.bean.AiSearchBean

/**
 * AI搜索商品页面
 */
class AiSearchActivity : BaseActivity() {

    /**
     * Holds the bean read in initData and stays null until then.
     */
    private var bean : AiSearchBean?=null

    companion object{
        /**
         * Points at the latest instance set in initView, and is null before any instance exists
         * and once that instance is destroyed.
         */
        var mActivity: AiSearchActivity? = null

        /**
         * With a null context, the safe call skips starting the screen.
         */
        fun startActivity(context: Context?,bean:AiSearchBean){
            val intent = Intent(context,AiSearchActivity::class.java)
            intent.putExtra("bean",bean)
            context?.startActivity(intent)
        }
    }

    override fun initView() {
        mActivity = this
        // The status bar tint and the top layout background both use alpha 150 out of 255, so the
        // two read as one semi-transparent band.
        StatusBarUtil.setColor(this,ColorHelper.getColor(this,R.color.black_3),150)
        val rootTopLayout = findViewById<LinearLayout>(R.id.rootTopLayout)
        rootTopLayout?.background?.alpha = 150
    }

    override fun onDestroy() {
        // The identity check keeps an older instance's destruction from clearing the reference to
        // a newer instance that already set itself in initView.
        if (mActivity === this) mActivity = null
        super.onDestroy()
    }

    override fun setListener() {
        findViewById<TextView>(R.id.cancelTextView)?.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        bean = intent.getSerializableExtra("bean") as AiSearchBean

        bean?.let {data->
            //商品图片
            GlideHelper.loadImage(mBaseActivity(),findViewById<ImageView>(R.id.commodityImageView),data.master_image)
            //设置单图两图标题
            val commodityTitleView = findViewById<TextView>(R.id.commodityTitleView)
            commodityTitleView?.text = CommodityImageHelper.setCommodityLeftImage(mBaseActivity(), data.item_type, data.title)
            //现在价格
            val commodityPriceView = findViewById<TextView>(R.id.commodityPriceView)
            // The price is shown after a yuan sign, so an end_price of 9.9 shows as ¥9.9; the old
            // price below gets the same prefix plus an underline.
            commodityPriceView?.text = "\u00a5${data.end_price}"
            //原来价格
            val commodityOldPrice = findViewById<TextView>(R.id.commodityOldPrice)
            commodityOldPrice?.text = "\u00a5${data.old_price}"
            commodityOldPrice?.setUnderLine()

            val commodityCouponPrice = findViewById<TextView>(R.id.commodityCouponPrice)
            // The prefix text comes from StringHelper.getBalanceName with "4", followed by
            // coupon_price as it is.
            commodityCouponPrice?.text = "${StringHelper.getBalanceName(mBaseActivity(),"4")}${data.coupon_price}"

            //返现金额小标
            if (1 == data.share_show){
                // Only a share_show equal to 1 shows the label with share_string; any other value
                // hides it with gone, so it takes no space.
                findViewById<TextView>(R.id.returnMoneyView)?.text = data.share_string
                findViewById<TextView>(R.id.returnMoneyView).showViews()
            }else{
                findViewById<TextView>(R.id.returnMoneyView).goneViews()
            }

            // The listener is set only inside the let block, so when no bean was read the confirm
            // button has no handler.
            findViewById<TextView>(R.id.confirmTextView)?.setOnClickListener(ConfirmClickListener(data,this))
        }
    }

    override fun getLayoutResource(): Int = R.layout.activity_ai_search

}
