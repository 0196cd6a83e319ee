/*
 * Shows invite posters built from the JSON array passed in the "data" extra. Each element becomes
 * a ShareItem, then a PosterData carrying a QR drawable generated from its "qrcode" string, and
 * the list is paged in a ViewPager2 with linked tabs. The adapter receives the posters only 500 ms
 * after setup, and the tabs are attached at that point. currentPage follows the selected page
 * through the page-change callback, and renderPosterBytes uses it to capture that page's poster as
 * JPEG bytes.
 */
package com.quadazo.android.share

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.widget.ImageView
import androidx.core.graphics.createBitmap
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pellavia.hunter.R
import com.quadazo.android.poster.PosterAdapter
import com.quadazo.android.poster.PosterLayout
import com.google.ad.AdUtils
import com.google.ad.AlipayUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.appcore.AppGlobals
import com.google.invite.CallbackBridge
import com.google.invite.TabIconSwitcher
import com.google.poster.PosterData
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.dradalin.cosmo.base.BaseActivity
import org.json.JSONArray

class InviteShareActivity : BaseActivity() {
    companion object {
        val DEFAULT_INDEX = 0
    }

    lateinit var viewPager
            : ViewPager2
    lateinit var backButton
            : ImageView
    lateinit var tabLayout
            : TabLayout
    lateinit var saveButton
            : ImageView
    lateinit var sessionButton
            : ImageView
    lateinit var timelineButton
            : ImageView
    lateinit var linkButton
            : ImageView
    /**
     * Index of the selected page. It is updated by the OnPageChangeCallback and read by
     * renderPosterBytes and by the tab selection after the data loads.
     */
    var currentPage = DEFAULT_INDEX
    private val posterAdapter by lazy {
        PosterAdapter()
    }

    /**
     * Returns null when the current page has no R.id.content view. The bitmap is recycled after
     * compression and must not be used after that.
     */
    suspend fun renderPosterBytes(): ByteArray? {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. A view holder exists
        // only while that page is laid out, and otherwise the method returns null.
        val canvasLayout = (viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(currentPage)
            ?.itemView?.findViewById<PosterLayout>(R.id.content)
            ?: return null

        // Drawing happens on the calling thread, which must be the main thread, and drawToBitmap
        // throws if canvasLayer has not been laid out. Only the compression moves to
        // Dispatchers.Default.
        val bitmap = canvasLayout.canvasLayer.drawToBitmap()
        val bytes = withContext(Dispatchers.Default) {
            AlipayUtils.compressToLimit(bitmap, Bitmap.CompressFormat.JPEG)
        }
        // Recycling waits until withContext returns, so compression has finished with the bitmap.
        bitmap.recycle()
        return bytes
    }

    override fun onSetupUI() {
        window.decorView.systemUiVisibility = 0x500
        window.statusBarColor = Color.TRANSPARENT
        val dataJson = intent.getStringExtra("data")
        // A malformed extra makes the JSONArray constructor throw, which ends setup.
        val array = JSONArray(dataJson)
        Log.e("cocos", "InviteShareActivity Int data " + array)
        val posters = mutableListOf<com.google.v2.ShareItem>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            posters.add(com.google.v2.ShareItem(obj))
        }
        viewPager = findViewById(R.id.pager)
        backButton = findViewById(R.id.iv_back)
        tabLayout = findViewById(R.id.tabs)
        saveButton = findViewById(R.id.btn_save)
        sessionButton = findViewById(R.id.btn_session)
        timelineButton = findViewById(R.id.btn_timeline)
        linkButton = findViewById(R.id.btn_link)

        viewPager.adapter = posterAdapter
        // Posted with zero delay, so the runnable runs on a later main-thread pass after onSetupUI
        // returns.
        viewPager.postDelayed(com.google.s.a_2(8, this), 0L)
        com.google.C0.b.F(saveButton, SaveClickListener(this))
        com.google.C0.b.F(linkButton, ShareAppClickListener(this))
        com.google.C0.b.F(sessionButton, WxSessionShareClickListener(this))
        com.google.C0.b.F(timelineButton, WxTimelineShareClickListener(this))
        val data = posters.map {
            val poster = it.poster
            val obj = it.json
            val qrcodeUrl = obj.optString("qrcode")
            // The QR side length is 100 dp in px. The same value sizes both the encoder matrix and
            // the bitmap, so each matrix cell maps to exactly one pixel.
            val imageSize = AdUtils.dipToPxInt(
                AppGlobals.application.resources,
                100
            )
            val hints =
                Hashtable<EncodeHintType, Any>().apply { // 绘制时的编码格式
                    this[EncodeHintType.CHARACTER_SET] = "UTF-8"
                    // Uses the highest error-correction level and no quiet-zone margin, so the
                    // code fills the bitmap edge to edge.
                    this[EncodeHintType.ERROR_CORRECTION] = "H"
                    this[EncodeHintType.MARGIN] = "0"
                }
            // An empty qrcode gives no QR image (zxing refuses empty contents).
            val qrCodeDrawable = if (qrcodeUrl.isEmpty()) null else run {
            val qrCode = QRCodeWriter().encode(
                qrcodeUrl,
                BarcodeFormat.QR_CODE, imageSize, imageSize, hints
            )
            // Filled row-major, and get takes (x, y). For a 300 px code, cell (col 5, row 2) lands
            // at index 2 * 300 + 5 = 605, which is the layout setPixels expects with a stride of
            // imageSize.
            val pixels = IntArray(imageSize * imageSize)
            for (row in 0 until imageSize) {
                for (col in 0 until imageSize) {
                    if (qrCode.get(col, row)) {
                        pixels[row * imageSize + col] = Color.BLACK
                    } else {
                        pixels[row * imageSize + col] = Color.WHITE
                    }
                }
            }
            BitmapDrawable(
                resources,
                createBitmap(imageSize, imageSize).apply {
                    setPixels(pixels, 0, imageSize, 0, 0, imageSize, imageSize)
                }
            )
            }
            val userId = it.userId
            val avatar = obj.optString("avatar")
            val nickname = obj.optString("nickname")
            val teamName = obj.optString("team_name")
            val teamIcon = obj.optString("team_avatar")
            PosterData(poster, qrCodeDrawable, userId, avatar, nickname, teamName, teamIcon)
        }
        Log.e("cocos", "InviteShareActivity data " + data)
        // Runs on the main thread and is cancelled if the activity is destroyed before the 500 ms
        // pass. The mediator is attached only after the adapter holds the posters, so its tabs are
        // built from the filled adapter. After that, the tab for currentPage is selected.
        lifecycleScope.launch {
            delay(500)
            posterAdapter.posters = data
            posterAdapter.notifyDataSetChanged()
            TabLayoutMediator(tabLayout, viewPager, CallbackBridge(data, this@InviteShareActivity)).attach()
            tabLayout.getTabAt(currentPage)?.select()
            viewPager.invalidate()
        }

        com.google.C0.b.F(backButton, FinishClickHandler(this))

        // 监听 ViewPager2 页面变化
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })

        tabLayout.addOnTabSelectedListener(TabIconSwitcher())
    }
}
