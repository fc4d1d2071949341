/*
 * Declares the host side of the camera channels as abstract methods that take and return plain
 * Object values, so each subclass decides the real types. Each channel handler holds one ApiHost
 * and calls one method per channel. It passes the message list's elements by position, so a
 * method's parameter order is its wire order. Whatever a method returns becomes the reply's single
 * element, and whatever it throws becomes an error reply.
 */
package app.bridge;

/**
 * The camera plugin's host: one method per channel of the ProcessCameraProvider, QualitySelector,
 * ResolutionStrategy, SystemServicesManager and VideoCapture APIs.
 */
public abstract class ApiHost {
    public final PreviewBridge pigeonRegistrar;

    protected ApiHost(PreviewBridge pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }

    /**
     * Takes no arguments, so its channel message may be an empty list.
     */
    public abstract Object getInstance();

    public abstract Object getAvailableCameraInfos(Object instance);

    public abstract Object bindToLifecycle(Object instance, Object cameraSelector, Object useCases);

    public abstract Object isBound(Object instance, Object useCase);

    public abstract Object unbind(Object instance, Object useCases);

    public abstract Object unbindAll(Object instance);

    public abstract Object from(Object identifier, Object quality, Object fallbackRule);

    public abstract Object fromOrderedList(Object identifier, Object qualities, Object fallbackRule);

    public abstract Object getResolution(Object cameraInfo, Object quality);

    public abstract Object newResolutionStrategy(Object identifier, Object boundSize, Object fallbackRule);

    public abstract Object highestAvailableStrategy(Object identifier);

    public abstract Object getBoundSize(Object instance);

    public abstract Object getFallbackRule(Object instance);

    public abstract Object newSystemServicesManager(Object identifier);

    public abstract Object requestCameraPermissions(Object instance, Object enableAudio);

    public abstract Object getTempFilePath(Object instance, Object prefix, Object suffix);

    public abstract Object withOutput(Object identifier, Object videoOutput);

    public abstract Object getOutput(Object instance);

    public abstract Object setTargetRotation(Object instance, Object rotation);
}
