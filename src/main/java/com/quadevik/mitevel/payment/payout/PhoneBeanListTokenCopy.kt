package com.quadevik.mitevel.payment.payout

import com.quadevik.mitevel.payment.data.PhoneBean

/* Type token for a list of PhoneBean */
class PhoneBeanListTokenCopy : qa.a_2<List<PhoneBean>>()
