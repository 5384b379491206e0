/*
 * Joins Callback and FunctionBase under one result type, adding no members.
 */
package app.util.types;

import basefunctions.FunctionBase;

public interface CombinedCallback<R> extends Callback<R>, FunctionBase<R> {
}
