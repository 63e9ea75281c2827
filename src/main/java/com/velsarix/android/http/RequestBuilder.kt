/*
 * Collects a request's method, path, body and headers through chainable setters before Request
 * reads them.
 */
package com.velsarix.android.http

/**
 * Mutable request description consumed by Request; the path is empty until set.
 */
class RequestBuilder {
  var path = ""
  var method = HttpMethod.GET
  val headers = LinkedHashMap<String, String>()
  var body: RequestBody? = null

  fun setMethod(
    method: HttpMethod,
    body: RequestBody? = null
  ): RequestBuilder {
    this.method = method

    // The method is assigned before this check. A rejected POST, PUT or PATCH without a body still
    // changes the method and keeps the previous body.
    if (method in listOf(HttpMethod.POST, HttpMethod.PUT, HttpMethod.PATCH) && body == null) {
      throw IllegalStateException("${method.value} method should have request body")
    }

    this.body = body

    return this
  }

  fun setPath(path: String): RequestBuilder {
    this.path = path
    return this
  }

  /**
   * Unlike the setters, this is not chainable. It overwrites any earlier value of the header.
   */
  fun addEventPriorityHeader() {
    headers["X-Event-Priority"] = "1"
  }
}
