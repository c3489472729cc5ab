package cc

/**
 * Remote trade settings (key trade_config); no member is read yet.
 */
class TradeResult
