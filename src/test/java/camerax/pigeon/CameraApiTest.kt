/*
 * Drives every camera channel end to end through a real FlutterEngine messenger. The setUp calls
 * register handlers over a recording host, sendAll sends each channel a list of labelled arguments
 * with DefaultCodec, and the replies are compared with what the host should answer. The channels
 * table ties each channel name to its host method and argument count. answer turns each call into
 * a string of the method name and its arguments, so a reply proves which method ran and in what
 * argument order. Setting failing makes every host method throw, which tests the error reply, and
 * null hosts test unregistering.
 */
package camerax.pigeon

import app.bridge.ApiHost
import app.bridge.DefaultCodec
import app.bridge.PreviewBridge
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import support.PreviewHost

class CameraApiTest {
    /**
     * The engine's binary messenger; the tests register handlers and send messages on it directly.
     */
    val messenger = FlutterEngine().dartExecutor.binaryMessenger
    /**
     * Read on every host call, so setting it mid-test changes every later reply.
     */
    var failing = false

    // Answers each host method with its name and arguments, or throws while failing is set.
    fun answer(name: String, vararg args: Any?): Any {
        if (failing) throw IllegalStateException("no camera")
        // Uses Kotlin's list formatting, so answer("isBound", "a", "b") gives isBound[a, b].
        return "$name${args.toList()}"
    }

    /**
     * A single ApiHost serves all five non-Preview APIs, and each method forwards its name and
     * arguments to answer.
     */
    val host = object : ApiHost(PreviewBridge()) {
        override fun getInstance() = answer("getInstance")
        override fun getAvailableCameraInfos(instance: Any?) = answer("getAvailableCameraInfos", instance)
        override fun bindToLifecycle(instance: Any?, cameraSelector: Any?, useCases: Any?) = answer("bindToLifecycle", instance, cameraSelector, useCases)
        override fun isBound(instance: Any?, useCase: Any?) = answer("isBound", instance, useCase)
        override fun unbind(instance: Any?, useCases: Any?) = answer("unbind", instance, useCases)
        override fun unbindAll(instance: Any?) = answer("unbindAll", instance)
        override fun from(identifier: Any?, quality: Any?, fallbackRule: Any?) = answer("from", identifier, quality, fallbackRule)
        override fun fromOrderedList(identifier: Any?, qualities: Any?, fallbackRule: Any?) = answer("fromOrderedList", identifier, qualities, fallbackRule)
        override fun getResolution(cameraInfo: Any?, quality: Any?) = answer("getResolution", cameraInfo, quality)
        override fun newResolutionStrategy(identifier: Any?, boundSize: Any?, fallbackRule: Any?) = answer("newResolutionStrategy", identifier, boundSize, fallbackRule)
        override fun highestAvailableStrategy(identifier: Any?) = answer("highestAvailableStrategy", identifier)
        override fun getBoundSize(instance: Any?) = answer("getBoundSize", instance)
        override fun getFallbackRule(instance: Any?) = answer("getFallbackRule", instance)
        override fun newSystemServicesManager(identifier: Any?) = answer("newSystemServicesManager", identifier)
        override fun requestCameraPermissions(instance: Any?, enableAudio: Any?) = answer("requestCameraPermissions", instance, enableAudio)
        override fun getTempFilePath(instance: Any?, prefix: Any?, suffix: Any?) = answer("getTempFilePath", instance, prefix, suffix)
        override fun withOutput(identifier: Any?, videoOutput: Any?) = answer("withOutput", identifier, videoOutput)
        override fun getOutput(instance: Any?) = answer("getOutput", instance)
        override fun setTargetRotation(instance: Any?, rotation: Any?) = answer("setTargetRotation", instance, rotation)
    }

    /**
     * Declared inner so that answer and failing are shared; the registrar is passed through
     * untyped, which lets the last test pass a String.
     */
    inner class Preview(registrar: Any) : PreviewHost(registrar) {
        override fun newPreview(identifier: Any?, resolutionSelector: Any?, targetRotation: Any?) = answer("newPreview", identifier, resolutionSelector, targetRotation)
        override fun setSurfaceProvider(instance: Any?, systemServicesManager: Any?) = answer("setSurfaceProvider", instance, systemServicesManager)
        override fun releaseSurfaceProvider(instance: Any?) = answer("releaseSurfaceProvider", instance)
        override fun getResolutionInfo(instance: Any?) = answer("getResolutionInfo", instance)
        override fun setTargetRotation(instance: Any?, rotation: Any?) = answer("setTargetRotation", instance, rotation)
        override fun surfaceProducerHandlesCropAndRotation(instance: Any?) = answer("surfaceProducerHandlesCropAndRotation", instance)
    }

    // Each channel, with the host method that serves it and that method's argument count.
    val channels = """
        ProcessCameraProvider.getInstance getInstance 0, ProcessCameraProvider.getAvailableCameraInfos getAvailableCameraInfos 1,
        ProcessCameraProvider.bindToLifecycle bindToLifecycle 3, ProcessCameraProvider.isBound isBound 2,
        ProcessCameraProvider.unbind unbind 2, ProcessCameraProvider.unbindAll unbindAll 1,
        Preview.pigeon_defaultConstructor newPreview 3, Preview.setSurfaceProvider setSurfaceProvider 2,
        Preview.releaseSurfaceProvider releaseSurfaceProvider 1, Preview.getResolutionInfo getResolutionInfo 1,
        Preview.setTargetRotation setTargetRotation 2, Preview.surfaceProducerHandlesCropAndRotation surfaceProducerHandlesCropAndRotation 1,
        QualitySelector.from from 3, QualitySelector.fromOrderedList fromOrderedList 3, QualitySelector.getResolution getResolution 2,
        ResolutionStrategy.pigeon_defaultConstructor newResolutionStrategy 3, ResolutionStrategy.highestAvailableStrategy highestAvailableStrategy 1,
        ResolutionStrategy.getBoundSize getBoundSize 1, ResolutionStrategy.getFallbackRule getFallbackRule 1,
        SystemServicesManager.pigeon_defaultConstructor newSystemServicesManager 1,
        SystemServicesManager.requestCameraPermissions requestCameraPermissions 2, SystemServicesManager.getTempFilePath getTempFilePath 3,
        VideoCapture.withOutput withOutput 2, VideoCapture.getOutput getOutput 1, VideoCapture.setTargetRotation setTargetRotation 2
    """.split(',').map { it.trim().split(' ') }

    /**
     * Registers every API on the shared messenger; passing null for both hosts is how a test
     * clears the handlers.
     */
    fun setUpAll(host: ApiHost?, preview: PreviewHost?) {
        ProcessCameraProviderApi.setUp(messenger, host)
        PreviewApi.setUp(messenger, preview)
        QualitySelectorApi.setUp(messenger, host)
        ResolutionStrategyApi.setUp(messenger, host)
        SystemServicesManagerApi.setUp(messenger, host)
        VideoCaptureApi.setUp(messenger, host)
    }

    // Sends each channel its arguments as the Dart side would and collects the replies.
    fun sendAll() = channels.map { (channel, _, count) ->
        var reply: Any? = "no reply"
        // The channel name is the pigeon prefix plus the table entry, and the message is count
        // labels such as ProcessCameraProvider.isBound#0 and ProcessCameraProvider.isBound#1.
        BasicMessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.$channel", DefaultCodec(0))
            .send(List(count.toInt()) { "$channel#$it" }) { reply = it }
        // Returned straight after send, so a reply that arrived later would leave the "no reply"
        // marker in place.
        reply
    }

    @Test
    fun everyChannelReachesItsHostMethodWithItsArgumentsInOrder() {
        setUpAll(host, Preview(PreviewBridge()))
        // ChannelHandler wraps each reply in a one-element list, for example
        // [isBound[ProcessCameraProvider.isBound#0, ProcessCameraProvider.isBound#1]].
        assertEquals(channels.map { (channel, method, count) -> listOf("$method${List(count.toInt()) { "$channel#$it" }}") }, sendAll())
    }

    @Test
    fun aThrowingHostGivesTheErrorReply() {
        setUpAll(host, Preview(PreviewBridge()))
        failing = true
        // wrapError gives the simple class name, the message, and "Cause: null" because the thrown
        // exception has no cause.
        assertEquals(channels.map { listOf("IllegalStateException", "no camera", "Cause: null") }, sendAll())
    }

    @Test
    fun nullHostClearsEveryChannelAndNullMessengerThrows() {
        setUpAll(host, Preview(PreviewBridge()))
        // Registering null hosts removes every handler, so each send is answered with null.
        setUpAll(null, null)
        sendAll().forEach { assertNull(it) }
        listOf(
            { ProcessCameraProviderApi.setUp(null, host) }, { PreviewApi.setUp(null, null) }, { QualitySelectorApi.setUp(null, host) },
            { ResolutionStrategyApi.setUp(null, host) }, { SystemServicesManagerApi.setUp(null, host) }, { VideoCaptureApi.setUp(null, host) }
        ).forEach {
            // Each setUp rejects a null messenger with a NullPointerException naming the
            // binaryMessenger parameter, even with a null host, as for PreviewApi.
            assertTrue(assertThrows(NullPointerException::class.java, it).message!!.endsWith("parameter binaryMessenger"))
        }
    }

    @Test
    fun previewNeedsAPreviewBridgeRegistrar() {
        // A String registrar is refused with ClassCastException, so the Preview host must carry a
        // PreviewBridge.
        assertThrows(ClassCastException::class.java) { PreviewApi.setUp(messenger, Preview("registrar")) }
    }
}
