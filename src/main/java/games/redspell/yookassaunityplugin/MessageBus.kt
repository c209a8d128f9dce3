package games.redspell.yookassaunityplugin

// Unity's listener, handed in by init, that hears each operation's result.
interface MessageBus
{
    fun sendMessage(operationName: String, resultCode: Int, message: String)
}
