/*
 * Shows an image attachment: startActivity puts the serializable MediaAttachment into the intent,
 * and onCreate reads it back and has Glide load its url into the image view.
 */
package com.elveno.soccerscore.attachmentviewer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.elveno.soccerscore.R
import com.elveno.soccerscore.attachmentviewer.model.MediaAttachment

/**
 * Shows one image attachment full screen.
 */
class AttachmentActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_ATTACHMENT = "attachment"

        @JvmStatic
        fun startActivity(context: Context, attachment: MediaAttachment) {
            context.startActivity(Intent(context, AttachmentActivity::class.java).putExtra(EXTRA_ATTACHMENT, attachment))
        }
    }

    /**
     * getSerializableExtra(String) is deprecated on newer platform levels, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attachment)

        // Without the extra the attachment is null, and Glide is handed a null url.
        val attachment = intent.getSerializableExtra(EXTRA_ATTACHMENT) as MediaAttachment?
        Glide.with(this).load(attachment?.url).into(findViewById<ImageView>(R.id.attachment_image)!!)
    }
}
