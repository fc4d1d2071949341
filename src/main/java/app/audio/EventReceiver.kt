/*
 * Records volume-change broadcasts into fields of the activity, which CallbackAdapter's
 * getKeyEvents branch reads back as count, value and time.
 */
package app.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norverix.cekhp.nasabah.MainActivity

/**
 * Counts volume-change broadcasts into the activity, keeping the newest volume and its time.
 */
class EventReceiver(val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action leave the fields untouched.
        if (intent.action != "android.media.VOLUME_CHANGED_ACTION") return
        // A broadcast without the volume extra still counts and stores 0.
        activity.eventCount++
        activity.lastEventValue = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0)
        activity.lastEventTime = System.currentTimeMillis()
    }
}
