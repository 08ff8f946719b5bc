/*
 * Shows a non-cancellable consent dialog whose content text links the user agreement and privacy
 * titles to web pages. onCreate inflates the layout, sizes the window, finds the views and wires
 * both buttons to the btnClick listener, then calls setContentClick, which needs tvContent already
 * found. Neither button dismisses the dialog here, so closing it is left to the listener.
 */
package com.brirafen.couriers.weight.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.brirafen.courier.R
import com.brirafen.couriers.utils.DensityUtil
import com.brirafen.couriers.view.user.WebViewActivity

class AgreementDialog(context: Context) : Dialog(context, R.style.Dialog) {

    private var tvEnter: TextView? = null

    private var tvContent: TextView? = null

    var tvCancel: TextView? = null

    /**
     * Each page URL is fixed at construction by appending a string resource to the shared base
     * path; the span click handlers read them later.
     */
    private val protocol = "http://courier.example/agent/" + context.getString(R.string.jtUserProtocol)
    private val privacy = "http://courier.example/agent/" + context.getString(R.string.jtPrivacy)

    /**
     * Can be set directly or through setOnBtnClick; if it is still null when a button is tapped,
     * the tap does nothing.
     */
    var btnClick: BackClickDialog.OnBtnClick? = null

    fun setOnBtnClick(onBtnClick: BackClickDialog.OnBtnClick?) {
        btnClick = onBtnClick
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_permissions)
        val p: WindowManager.LayoutParams = window!!.attributes
        // Integer arithmetic, so a 1080 px wide screen gives 1080 * 4 / 5 = 864 px.
        p.width = DensityUtil.getAndroiodScreenPropertyWidth(getContext()) * 4 / 5
        if (window != null) {
            window!!.attributes = p
        }
        tvCancel = findViewById(R.id.dialog_msg_cancel)
        tvEnter = findViewById(R.id.dialog_msg_enter)
        tvContent = findViewById(R.id.tv_content)

        // With this off, back presses and outside taps do not close the dialog, so the user has to
        // choose one of the two buttons.
        setCancelable(false)

        tvCancel!!.setOnClickListener {
            btnClick?.OnCancelClick()
        }
        tvEnter?.setOnClickListener {
            btnClick?.OnEnterClick()
        }
        setContentClick()
    }

    // Makes the first and last occurrence of each agreement title open its web page
    fun setContentClick() {
        val text = tvContent?.text.toString()
        // Each end index is the start plus the title length of 6 characters, so a title starting
        // at index 10 ends at 16. Both titles must appear in the text, because a missing one gives
        // a start of -1, which setSpan rejects.
        val agreementEnd = text.indexOf("《用户协议》") + "《用户协议》".length
        val privacyEnd = text.indexOf("《隐私政策》") + "《隐私政策》".length
        val lastAgreementEnd = text.lastIndexOf("《用户协议》") + "《用户协议》".length
        val lastPrivacyEnd = text.lastIndexOf("《隐私政策》") + "《隐私政策》".length

        var spanableInfo = SpannableString(text)
        spanableInfo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("link", protocol)
                intent.putExtra("web_type", WebViewActivity.TYPE_REGISTER)
                context.startActivity(intent)
            }
        }, text.indexOf("《用户协议》"), agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spanableInfo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("link", privacy)
                intent.putExtra("web_type", WebViewActivity.TYPE_PRIVACY)
                context.startActivity(intent)
            }
        }, text.indexOf("《隐私政策》"), privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // When a title appears only once, its first and last spans cover the same range and open
        // the same page.
        spanableInfo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("link", protocol)
                intent.putExtra("web_type", WebViewActivity.TYPE_REGISTER)
                context.startActivity(intent)
            }
        }, text.lastIndexOf("《用户协议》"), lastAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spanableInfo.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("link", privacy)
                intent.putExtra("web_type", WebViewActivity.TYPE_PRIVACY)
                context.startActivity(intent)
            }
        }, text.lastIndexOf("《隐私政策》"), lastPrivacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the ClickableSpans would show in the text but not receive
        // taps.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.text = spanableInfo
    }
}
