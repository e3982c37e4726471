/*
 * Error base holding a code and message; the generic subclass passes only a message, so its code
 * stays 0.
 */
package app.error

abstract class ApiError constructor(
    val errorCode: Int = 0,
    val errorMsg: String = "") {
    
    override fun toString(): String {
        return this.javaClass.name.toString() + ": errorCode: " + errorCode + ", errorMsg: " + errorMsg
    }


    class GenericError(
        errorMsg: String,
    ) : ApiError(errorMsg = errorMsg)
}
