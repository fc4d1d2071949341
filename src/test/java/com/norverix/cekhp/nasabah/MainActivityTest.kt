/*
 * Checks MainActivity end to end through Host: each test starts a fresh activity, drives it with
 * channel calls and simulated device input, and asserts on replies or on Robolectric shadows.
 * Timing-dependent behavior is checked by advancing the main looper's clock explicitly.
 */
package com.norverix.cekhp.nasabah

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.AudioTrack
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsRegistersPluginsAndAnswersOnTheChannel() {
        val host = Host(null)
        // Exactly one log under this tag is expected after setup, so registration must run once.
        assertEquals(1, ShadowLog.getLogsForTag("GeneratedPluginRegistrant").size)
        assertNull(host.call("getDataString", null))
        assertEquals("not implemented", host.call("noSuchMethod", 1))
    }

    @Test
    fun openingLinkIsReplacedOnlyByALaterViewIntent() {
        val host = Host("cekhp://check?id=7")
        assertEquals("cekhp://check?id=7", host.call("getDataString", null))
        host.step("@link cekhp://check?id=8")
        assertEquals("cekhp://check?id=8", host.call("getDataString", null))
        // A later intent that is not ACTION_VIEW must leave the stored link as it was.
        host.controller.newIntent(Intent(Intent.ACTION_SEND))
        assertEquals("cekhp://check?id=8", host.call("getDataString", null))
    }

    @Test
    fun volumeKeysAreCountedAndConsumedOnlyWhileEnabled() {
        val host = Host(null)
        // Keys 24 and 25 are KEYCODE_VOLUME_UP and KEYCODE_VOLUME_DOWN; until enabled, the key is
        // not consumed.
        assertEquals("@key 24 -> false", host.step("@key 24"))
        host.call("setVolumeKeysEnabled", true)
        assertEquals(listOf("@key 24 -> true", "@key 24 -> true", "@key 25 -> true"), listOf("@key 24", "@key 24", "@key 25").map(host::step))
        assertEquals(mapOf("up" to 2, "down" to 1), host.call("getVolumeKeyCounts", null))
    }

    @Test
    fun volumePercentAndBoostBelowSixtyPercent() {
        val host = Host(null)
        val audio = host.activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        // Robolectric's music stream tops out at 15 by default, so 7 is 46.7%, reported rounded as
        // 47.
        assertEquals(47, host.call("getVolumePercent", AudioManager.STREAM_MUSIC))
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0)
        // 8 is 53%, under 60%, so the reply is 8 and the volume rises to 11.
        assertEquals(8, host.call("boostVolumeIfLow", AudioManager.STREAM_MUSIC))
        assertEquals(11, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0)
        // 9 is exactly 60%, so nothing changes and the reply is null.
        assertNull(host.call("boostVolumeIfLow", AudioManager.STREAM_MUSIC))
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun sensorValuesFlowOnlyWhileRegistered() {
        val host = Host(null)
        assertEquals(false, host.call("hasSensor", 1))
        // Type 1 is TYPE_ACCELEROMETER; with no such sensor present, registering fails.
        assertEquals(false, host.call("registerSensor", 1))
        host.step("@sensor 1")
        assertEquals(true, host.call("hasSensor", 1))
        assertEquals(true, host.call("registerSensor", 1))
        host.step("@event 1 0.5,9.8,1")
        assertEquals(listOf(0.5f, 9.8f, 1f), host.call("getSensorValues", 1))
        // The listener is taken before unregistering so its removal from the SensorManager can be
        // checked afterwards.
        val listener = host.activity.sensorListeners[1]!!
        assertNull(host.call("unregisterSensor", 1))
        assertNull(host.call("getSensorValues", 1))
        assertFalse(host.sensors.hasListener(listener))
    }

    @Test
    fun permissionIsTrueOnlyOnceGranted() {
        val host = Host(null)
        assertEquals(false, host.call("hasPermission", "android.permission.RECORD_AUDIO"))
        host.step("@grant android.permission.RECORD_AUDIO")
        assertEquals(true, host.call("hasPermission", "android.permission.RECORD_AUDIO"))
    }

    @Test
    fun keyReceiverCountsVolumeBroadcastsUntilStopped() {
        val host = Host(null)
        // Sent before startKeyReceiver, so not counted; the two later broadcasts give count 2 and
        // last value 6.
        host.step("@volume 3")
        host.call("startKeyReceiver", null)
        host.step("@volume 4")
        host.step("@volume 6")
        val events = host.call("getKeyEvents", null) as Map<*, *>
        assertEquals(listOf(2, 6), listOf(events["count"], events["value"]))
        host.call("stopKeyReceiver", null)
        host.step("@volume 9")
        assertEquals(2, (host.call("getKeyEvents", null) as Map<*, *>)["count"])
    }

    @Test
    fun toneIsPlayedThenStoppedAndReleasedAfterItsDuration() {
        val host = Host(null)
        var written: AudioTrack? = null
        var bytes = 0
        ShadowAudioTrack.addAudioDataListener { track, data, _ -> written = track; bytes += data.size }
        assertNull(host.call("playTone", mapOf("frequency" to 440, "durationMs" to 200)))
        val track = written!!
        // 200 ms at 44100 Hz is 8820 samples, at 2 bytes each 17640 bytes, all written before
        // playTone replies.
        assertEquals(44100 / 5 * 2, bytes)
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.playState)
        // Stop is scheduled 200 ms ahead: at 199 ms the track still plays, at 200 it is stopped
        // and released, hence uninitialized.
        ShadowLooper.idleMainLooper(199, TimeUnit.MILLISECONDS)
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, track.playState)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(AudioTrack.PLAYSTATE_STOPPED, track.playState)
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.state)
    }

    @Test
    fun measuredToneHasPowerAtItsFrequencyAndFailuresComeBackAsErrors() {
        val host = Host(null)
        host.step("@mic 1000")
        val at1000 = (host.call("measureTone", mapOf("frequency" to 1000, "durationMs" to 100)) as Map<*, *>)["power"] as Double
        val at2000 = (host.call("measureTone", mapOf("frequency" to 2000, "durationMs" to 100)) as Map<*, *>)["power"] as Double
        // The microphone plays 1000 Hz, so power there must exceed a thousand times the power at
        // 2000 Hz.
        assertTrue("$at1000 vs $at2000", at1000 > 1000 * at2000)
        assertFalse(host.activity.recording)
        var reply: Any? = null
        host.activity.runAsync(object : MethodChannel.Result {
            override fun success(result: Any?) { reply = result }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
            override fun notImplemented() {}
        }) { throw IllegalStateException("no microphone") }
        // Polled for null rather than a marker, because the failure still arrives through success,
        // as a map naming the exception.
        while (reply == null) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        assertEquals(mapOf("_error" to "java.lang.IllegalStateException: no microphone"), reply)
        host.controller.pause().stop().destroy()
        // Destroying the activity must shut down its background executor.
        assertTrue(host.activity.executor.isShutdown)
    }
}
