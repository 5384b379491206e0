// Stand-in for Kotlin's FunctionBase shape as a plain marker: the stdlib's own one extends
// kotlin.Function<R>, which Mapper.Transformer would then inherit both raw and parameterized.
package basefunctions;

public interface FunctionBase<R> {
}
