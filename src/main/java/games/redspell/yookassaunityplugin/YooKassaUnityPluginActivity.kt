/*
 * Opens the YooKassa tokenization or confirmation screen that the launching intent names, then
 * reports the outcome through YooKassaUnityPlugin.messageBus and closes. onCreate uses Gson to
 * turn a JSON extra into PaymentParameters or ConfirmationRequest. onActivityResult reads the
 * operation name from the same intent, so that intent must carry it.
 */
package games.redspell.yookassaunityplugin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import ru.yoomoney.sdk.kassa.payments.*

// Runs one operation in the YooKassa SDK and sends its result to Unity over the MessageBus.
class YooKassaUnityPluginActivity : Activity()
{
    class ConfirmationRequest(val confirmationUrl: String, val paymentMethodType: PaymentMethodType)

    private val operationName get() = intent.getStringExtra(YooKassaUnityPlugin.TargetOperationKey)

    private fun <T> read(key: String, type: Class<T>) = Gson().fromJson(intent.getStringExtra(key), type)

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        /**
         * Any operation name other than the tokenization one, including a missing name, takes the
         * confirmation path.
         */
        val checkout = if (operationName == YooKassaUnityPlugin.TokenizationOperationName)
            Checkout.createTokenizeIntent(this, read(YooKassaUnityPlugin.TokenizationRequestExtraKey, PaymentParameters::class.java))
        else read(YooKassaUnityPlugin.ConfirmationRequestExtraKey, ConfirmationRequest::class.java)
            .let { Checkout.createConfirmationIntent(this, it.confirmationUrl, it.paymentMethodType) }
        startActivityForResult(checkout, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        // Only a paid tokenization carries a token.
        val message = if (operationName == YooKassaUnityPlugin.TokenizationOperationName && resultCode == RESULT_OK)
            Checkout.createTokenizationResult(data!!).paymentToken else ""
        // The result code passes through unchanged. The message is empty for a cancelled or failed
        // tokenization and for every confirmation.
        YooKassaUnityPlugin.messageBus.sendMessage(operationName!!, resultCode, message)
        finish()
    }
}
