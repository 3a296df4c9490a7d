/*
 * Lists the names from the sound_list resource and marks the one saved in AppStore as selected.
 * SoundAdapter gets this activity as both activity and soundActivity. It reaches the player and
 * the playing sound through mediaPlayer and currentSound, which read and write the player and
 * selectedSound fields. The player is released when the activity is destroyed.
 */
package com.ralvotia.calory.activity.settings

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.theme.ThemeColorHelper

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView

import fm.m_2

import app.settings.adapter.SoundAdapter

import app.calory.util.AppStore

class SoundActivity : BaseActivity() {
    /** The application, as this screen's listeners read it. */
    @JvmField
    var caloryApplication: CaloryApplication? = CaloryApplication.instance

    lateinit var soundList: RecyclerView
    var app: CaloryApplication? = null
    var selectedSound: String? = null
    var headingText: CustomeTextView? = null
    var backArrow: AppCompatImageView? = null
    var textColor: Int = R.color.colorPrimary
    /**
     * Whatever player the list stores here belongs to this activity and is released in onDestroy.
     */
    var player: MediaPlayer? = null

    /** The player of the sound being tried, as the sound list's clicks read it. */
    var mediaPlayer: MediaPlayer?
        get() = player
        set(value) {
            player = value
        }

    /** The sound being played ("" when none), as the sound list's clicks read it. */
    var currentSound: String
        get() = selectedSound ?: ""
        set(value) {
            selectedSound = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sound)
        // Set custom status bar color
        setStatusBarColors(getRowBackgroundColor())
        app = application as CaloryApplication
        textColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2)
        soundList = findViewById(R.id.recycle_sound)
        headingText = findViewById(R.id.txtHeading)
        backArrow = findViewById(R.id.ivBackArrow)

        val arrSounds = resources.getStringArray(R.array.sound_list)
        val arrCategory = m_2.C0(arrSounds)
        // indexOf returns -1 when the saved name is not in the list, and the adapter's
        // selectedPosition is then -1.
        val selectedIndex = arrCategory.indexOf(AppStore.getSoundName(app!!).toString())

        val adapter = SoundAdapter().apply {
            items = ArrayList()
            activity = this@SoundActivity
            soundActivity = this@SoundActivity
            inflater = LayoutInflater.from(this@SoundActivity)
        }

        soundList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        soundList.adapter = adapter

        // The adapter is attached with an empty list and filled afterwards. The
        // notifyDataSetChanged call below makes the list redraw with the names and the selection.
        adapter.items.apply {clear(); addAll(arrCategory)}
        adapter.selectedPosition = selectedIndex
        adapter.notifyDataSetChanged()

        headingText?.setTextColor(textColor)
        backArrow?.setColorFilter(textColor)
    }


    override fun onBackPressed() {
        finish();
    }

    fun onBack(view: View) {
        finish()
    }

    override fun onDestroy() {
        // Released before super.onDestroy and set to null, so the player's resources are freed and
        // the released instance is not reused.
        player?.release()
        player = null
        super.onDestroy()
    }
}
