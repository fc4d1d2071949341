/*
 * Declares the Preview channel operations with Object parameters and results; PreviewHandler calls
 * one method per channel index, in this order. CameraApiTest expects PreviewApi.setUp to fail with
 * ClassCastException when pigeonRegistrar is not a PreviewBridge.
 */
package support;

/**
 * The camera plugin's Preview host: one method per Preview channel.
 */
public abstract class PreviewHost {
    public final Object pigeonRegistrar;

    protected PreviewHost(Object pigeonRegistrar) {
        this.pigeonRegistrar = pigeonRegistrar;
    }

    public abstract Object newPreview(Object identifier, Object resolutionSelector, Object targetRotation);

    public abstract Object setSurfaceProvider(Object instance, Object systemServicesManager);

    public abstract Object releaseSurfaceProvider(Object instance);

    public abstract Object getResolutionInfo(Object instance);

    public abstract Object setTargetRotation(Object instance, Object rotation);

    public abstract Object surfaceProducerHandlesCropAndRotation(Object instance);
}
