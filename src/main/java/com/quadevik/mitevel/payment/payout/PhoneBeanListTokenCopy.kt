package com.quadevik.mitevel.payment.payout

import com.google.gson.reflect.TypeToken
import com.quadevik.mitevel.payment.data.PhoneBean

/* Type token for a list of PhoneBean */
class PhoneBeanListTokenCopy : TypeToken<List<PhoneBean>>()
