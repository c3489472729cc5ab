package com.fenmero.framework.frame.network.data

import network.ApiException

/** The response body was not one JSON envelope. */
class NetworkResJsonParseError : ApiException("response json parse error")
