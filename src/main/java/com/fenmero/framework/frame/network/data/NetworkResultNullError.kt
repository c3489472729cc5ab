package com.fenmero.framework.frame.network.data

import network.ApiException

/** The response body held no value. */
class NetworkResultNullError : ApiException("response is null")
