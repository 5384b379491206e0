// Stand-in for the on-device model SDK's ModelManager: runs the model loaded for a task, and
// predicts nothing (null) while none is loaded.
package com.facebook.appevents.ml;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.BiFunction;

public final class ModelManager {
    public enum Task { MTML_INTEGRITY_DETECT }

    /** Loaded models by task: (dense features, texts) to one label per text. */
    public static final Map<Task, BiFunction<float[][], String[], String[]>> MODELS = new EnumMap<>(Task.class);

    public static String[] f(Task task, float[][] dense, String[] texts) {
        BiFunction<float[][], String[], String[]> model = MODELS.get(task);
        return model == null ? null : model.apply(dense, texts);
    }
}
