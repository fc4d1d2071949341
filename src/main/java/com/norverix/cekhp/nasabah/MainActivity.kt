/*
 * Hosts the Flutter UI and answers native device checks over the method channel named channelName,
 * whose calls go to a CallbackAdapter built with this activity. The activity keeps the state those
 * checks share: sensor readings and listeners, volume-key counters and receivers, the recording
 * flags and the last sample buffer. Slow work such as measureTone goes through runAsync onto one
 * background thread, so queued tasks run one at a time in order. ACTION_VIEW intents, at launch
 * and on later delivery, store their data string in dataString.
 */
package com.norverix.cekhp.nasabah

import app.audio.EventReceiver

import app.bridge.CallbackAdapter

import tasks.BackgroundTask

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import android.os.Handler
import android.view.KeyEvent

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

import kotlin.jvm.internal.Ref
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

class MainActivity : FlutterActivity() {
    val channelName = "cekhp/native"
    /**
     * Written from configureFlutterEngine and onNewIntent; stays null until an ACTION_VIEW intent
     * arrives.
     */
    @Volatile
    var dataString: String? = null

    companion object {
        @JvmStatic
        fun callForMap(supplier: () -> Any?): Map<*, *>? = runCatching { supplier() as Map<*, *>? }.getOrElse {
            mapOf("_error" to it.toString())
        }

        @JvmStatic
        fun getVolumePercent(manager: AudioManager, streamType: Int): Int? {
            val max = runCatching { manager.getStreamMaxVolume(streamType) }.getOrNull() ?: return null
            val cur = runCatching { manager.getStreamVolume(streamType) }.getOrNull() ?: return null
            return if (max > 0) (cur * 100.0 / max).roundToInt() else null
        }

        const val NO_FLAGS = 0

        @JvmStatic
        fun boostVolumeIfLow(manager: AudioManager, streamType: Int): Int? {
            val max = runCatching { manager.getStreamMaxVolume(streamType) }.getOrNull() ?: return null
            val cur = runCatching { manager.getStreamVolume(streamType) }.getOrNull() ?: return null
            // Only boosts below 60% of max: with max 15 the limit is 9.0, so level 8 is raised and
            // level 9 is left alone.
            if (max <= 0 || cur >= max * 0.6) return null
            // Target is 70% of max, rounded and kept within 1..max; max 15 gives 10.5, which
            // rounds to 11.
            val target = (max * 0.7).roundToInt().coerceIn(1, max)
            val ok = runCatching { manager.setStreamVolume(streamType, target, NO_FLAGS) }.isSuccess
            // Returns the level from before the change; null means nothing was changed or the set
            // call threw.
            return if (ok) cur else null
        }

        @JvmStatic
        fun hasSensor(activity: MainActivity, manager: SensorManager, sensorType: Int): Boolean {
            return try {
                manager.getDefaultSensor(sensorType) != null
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun releaseAudioTrack(m: Ref.ObjectRef<*>): Unit? {
            // Does nothing and returns null when the ref holds no track.
            return (m.element as AudioTrack?)?.release()
        }

        @JvmStatic
        fun stopAudioTrack(m: Ref.ObjectRef<*>): Unit? {
            return (m.element as AudioTrack?)?.stop()
        }

        // Goertzel power of the frequency bin nearest to the given frequency at 44100 Hz
        @JvmStatic
        fun goertzelPower(buffer: ShortArray, count: Int, frequency: Int): Double {
            // Bin k = round(f·N/44100), so 1000 Hz over 4410 samples is bin 100.
            val bin = Math.round(frequency * count.toDouble() / 44100).toInt().toDouble()
            // Goertzel coefficient 2·cos(2πk/N); for bin 100 over 4410 samples it is
            // 2·cos(2π/44.1).
            val coeff = 2.0 * cos(2 * PI * bin / count.toDouble())
            var prev1 = 0.0
            var prev2 = 0.0
            // Runs the recurrence s[n] = x[n] + coeff·s[n−1] − s[n−2] over the first count samples
            // only.
            for (index in 0 until count) {
                val current = buffer[index].toDouble() + (coeff * prev1) - prev2
                prev2 = prev1
                prev1 = current
            }
            // Squared magnitude s1² + s2² − coeff·s1·s2, divided by count; with count 0 the
            // coefficient and the result are NaN.
            return ((prev1 * prev1) + (prev2 * prev2) - ((coeff * prev1) * prev2)) / count.toDouble()
        }

    }

    /**
     * A single thread, so tasks from runAsync run one after another; it is shut down in onDestroy.
     */
    val executor = Executors.newSingleThreadExecutor()
    /**
     * Maps a sensor type to its latest event values as a list; written by listeners from
     * registerSensor and cleared by unregisterSensor.
     */
    val sensorValues = ConcurrentHashMap<Int, Any>()
    /**
     * Holds one listener per sensor type; registerSensor replaces an entry and unregisterSensor
     * removes it.
     */
    val sensorListeners = HashMap<Int, SensorEventListener>()
    @Volatile
    var eventCount = 0
    @Volatile
    var lastEventValue = 0
    @Volatile
    var lastEventTime = 0L
    @Volatile
    var volumeKeysEnabled = false
    var keyReceiver: EventReceiver? = null
    @Volatile
    var volumeUpCount = 0
    @Volatile
    var volumeDownCount = 0
    @Volatile
    var recording = false
    @Volatile
    var paused = false
    /**
     * Buffer of the latest measureTone call, assigned before recording starts, so it may be only
     * partly filled while recording is true.
     */
    var samples: ShortArray? = null
    var secondReceiver: EventReceiver? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        val delegate = delegate
        // Plugins are registered unless the engine came from the host.
        if (delegate == null || !delegate.isFlutterEngineFromHost()) {
            GeneratedPluginRegistrant.registerWith(flutterEngine)
        }
        // Takes the launch intent's data only for ACTION_VIEW.
        if (intent?.action == Intent.ACTION_VIEW) {
            dataString = intent?.dataString
        }
        // Every call on the channel is handled by a CallbackAdapter built here with this activity.
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, channelName).setMethodCallHandler(
            CallbackAdapter(this, 18)
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so these presses are counted instead of passed to
        // super.
        if (volumeKeysEnabled) {
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> {
                    volumeUpCount++
                    return true
                }
                KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    volumeDownCount++
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the new one.
        setIntent(intent)
        if (intent.action == Intent.ACTION_VIEW) {
            dataString = intent.dataString
        }
    }

    override fun onDestroy() {
        // shutdown lets already queued tasks finish but refuses new ones.
        executor.shutdown()
        super.onDestroy()
    }

    fun hasPermission(p: String): Boolean {
        // Any exception from the permission check counts as not granted.
        return runCatching { checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED }.getOrElse { false }
    }

    fun stopKeyReceiver() {
        // Errors from unregistering, such as a receiver that is not registered, are ignored.
        keyReceiver?.let { runCatching { unregisterReceiver(it) } }
        keyReceiver = null
    }

    fun startKeyReceiver() {
        // Removes any earlier receiver first, so at most one key receiver is registered through
        // this method.
        stopKeyReceiver()
        val receiver = EventReceiver(this)
        keyReceiver = receiver
        // Listens for the system volume-changed broadcast; RECEIVER_EXPORTED lets broadcasts from
        // outside the app reach it.
        registerReceiver(receiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"), RECEIVER_EXPORTED)
    }

    // Returns false when the phone has no sensor of that type.
    fun registerSensor(i: Int): Boolean {
        val manager = getSystemService(SENSOR_SERVICE) as SensorManager
        val sensor = manager.getDefaultSensor(i) ?: return false
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                sensorValues[i] = event.values.toList()
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            }
        }
        // put returns the listener previously stored for this type, which is unregistered so only
        // one listener per type stays registered.
        sensorListeners.put(i, listener)?.let { manager.unregisterListener(it) }
        // Returns the sensor manager's own success flag for the registration.
        return manager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun unregisterSensor(i: Int) {
        val manager = getSystemService(SENSOR_SERVICE) as SensorManager
        sensorListeners.remove(i)?.let { manager.unregisterListener(it) }
        // Drops the last reading, so the map no longer holds a value for that type.
        sensorValues.remove(i)
    }

    // Plays a sine of the frequency on the music stream, then stops and releases the track after
    // durationMs.
    fun playTone(frequency: Int, durationMs: Int) {
        // Sample count at 44100 Hz; 500 ms gives 22050 samples, or 44100 bytes of 16-bit PCM.
        val count = 44100 * durationMs / 1000
        val tone = ByteBuffer.allocate(count * 2).order(ByteOrder.nativeOrder())
        // Full-scale sine: sample n is sin(2π·frequency·n/44100)·32767, stored in native byte
        // order.
        repeat(count) { tone.putShort((sin(2 * PI * frequency * it / 44100) * Short.MAX_VALUE).toInt().toShort()) }
        val track = Ref.ObjectRef<AudioTrack>()
        // The buffer size is at least the whole tone, so the single write below fits; the track
        // sits in a Ref so the delayed callback can reach it.
        track.element = AudioTrack(
            AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
            maxOf(count * 2, AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)),
            AudioTrack.MODE_STREAM
        )
        track.element.play()
        track.element.write(tone.array(), 0, count * 2)
        // Stop and release run on the main looper after durationMs, the length of the tone.
        Handler(mainLooper).postDelayed({
            stopAudioTrack(track)
            releaseAudioTrack(track)
        }, durationMs.toLong())
    }

    // Records durationMs of microphone audio into samples and gives the Goertzel power at the
    // frequency. Runs on the executor through runAsync.
    fun measureTone(frequency: Int, durationMs: Int): Map<String, Double> {
        // Same sample count as playTone; 100 ms gives 4410 samples.
        val count = 44100 * durationMs / 1000
        val buffer = ShortArray(count)
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
            maxOf(count * 2, AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT))
        )
        // samples and recording are set before the read loop starts.
        samples = buffer
        recording = true
        try {
            record.startRecording()
            var read = 0
            // Reads until the buffer is full; a zero or negative return ends the loop early, and
            // only the samples read so far are analysed.
            while (read < count) {
                val n = record.read(buffer, read, count - read)
                if (n <= 0) break
                read += n
            }
            return mapOf("power" to goertzelPower(buffer, read, frequency))
        } finally {
            // Runs in finally, so the flag resets and the recorder is released even when
            // startRecording or read throws.
            recording = false
            record.release()
        }
    }

    fun runAsync(result: MethodChannel.Result, supplier: () -> Any?) {
        // Wraps the supplier and the channel result in a BackgroundTask with this activity, queued
        // on the single executor.
        executor.execute(BackgroundTask(this, supplier, result, 17))
    }
}
