// Stand-in for the YooKassa Android SDK, which can't be had here; it pays nothing itself.
package ru.yoomoney.sdk.kassa.payments

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.math.BigDecimal
import java.util.Currency

data class Amount(val value: BigDecimal, val currency: Currency)

enum class PaymentMethodType { YOO_MONEY, BANK_CARD, SBERBANK, GOOGLE_PAY, SBP }

data class PaymentParameters(val amount: Amount, val title: String, val subtitle: String,
    val clientApplicationKey: String, val shopId: String)

class TokenizationResult(val paymentToken: String)

object Checkout
{
    // Unlike the SDK's intent, which opens its payment form, this intent names no activity and
    // ignores context.
    fun createTokenizeIntent(context: Context, paymentParameters: PaymentParameters) =
        Intent().putExtra("paymentParameters", paymentParameters.toString())

    fun createConfirmationIntent(context: Context, confirmationUrl: String, paymentMethodType: PaymentMethodType) =
        Intent(Intent.ACTION_VIEW, Uri.parse(confirmationUrl))

    fun createTokenizationResult(data: Intent) = TokenizationResult(data.getStringExtra("paymentToken")!!)
}
