/*
 * Takes the path, method, headers map and body from a RequestBuilder when it is constructed. It
 * tags them with a random id. Only meta can be replaced afterwards.
 */
package com.velsarix.android.http

import com.velsarix.android.PNHelpers

class Request(builder: RequestBuilder) {
  val requestId = PNHelpers.generateRandomId()

  val path: String
  val method: HttpMethod
  val headers: LinkedHashMap<String, String>
  val body: RequestBody?

  var meta: RequestMeta = RequestMeta()

  init {
    this.path = builder.path
    this.method = builder.method
    // The builder's own map instance is kept, so later header changes on the builder show up here.
    this.headers = builder.headers
    this.body = builder.body
  }
}
