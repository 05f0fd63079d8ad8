/*
 * Shows one image full screen, taking its toolbar title and image URL from the launching intent,
 * and closes on the toolbar back button.
 */
package es.misavik.presentation.view.feature.imageview.activity

import es.misavik.R
import es.misavik.databinding.ActivityImageviewBinding
import es.misavik.presentation.base.BaseActivity
import es.misavik.presentation.common.loadUrl

class ImageViewActivity : BaseActivity<ActivityImageviewBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_imageview
    }

    override fun init() {

        // Extra keys are string resources, so the sender must use the same resource strings as
        // keys.
        binding.mainToolbar.toolbarTitle.text = intent.getStringExtra(getString(R.string.title))
        // The url extra is a precondition: if it is absent, the non-null assertion throws before
        // anything loads.
        binding.imgView.loadUrl(intent.getStringExtra(getString(R.string.url))!!)
        binding.mainToolbar.backButton.setOnClickListener { onBackPressed() }
    }

}
