package o

// OkHttp's call, connection, response, URL and request types under the names o/CallEventListener.kt gives them.
typealias NetworkCall = okhttp3.Call
typealias NetworkConnection = okhttp3.Connection
typealias NetworkResponse = okhttp3.Response
typealias RequestUrl = okhttp3.HttpUrl
typealias CallInfo = okhttp3.Request
