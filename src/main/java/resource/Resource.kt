package resource

/** The outcome of a load: its data, or the exception that stopped it. */
sealed class Resource<T> {
    class SuccessResource<T>(val data: T) : Resource<T>()

    class ErrorResource<T>(val exception: Exception) : Resource<T>()
}
