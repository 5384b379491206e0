package app.util.types;

import kotlin.jvm.internal.FunctionBase;

public interface CombinedCallback<R> extends Callback<R>, FunctionBase<R> {
}
