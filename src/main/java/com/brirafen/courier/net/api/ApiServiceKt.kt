/*
 * Holds, as a top-level constant, the leading segment shared by the endpoint paths.
 */
package com.brirafen.courier.net.api

const val base = "api"
