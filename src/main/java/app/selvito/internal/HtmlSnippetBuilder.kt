/*
 * Produces the HTML strings for the embedded player. Simple tags wrap content verbatim, with no
 * escaping. The player-script case declares a global object named by
 * playerType.getSdkName(isLibDefined), with an empty cmd array, before loading the script at the
 * content URL. The render-script case pushes onto that cmd array, so its output needs the
 * player-script output earlier on the page.
 */
package app.selvito.internal

import ima.external.payloads.AdCommand
import app.surrogates.ContainerType

object HtmlSnippetBuilder {
    /**
     * Builds the HTML fragment for the given embed type. For the player script it also forwards
     * every ad service event to the Android interface.
     */
    fun buildEmbedHtml(
        type: HtmlTag,
        src: String,
        content: String,
        playerType: ContainerType,
        isLibDefined: Boolean,
    ): String = when (type) {
        HtmlTag.TITLE_TAG -> "<title>$content</title>"
        HtmlTag.H1_TAG -> "<h1>$content</h1>"
        HtmlTag.P_TAG -> "<p>$content</p>"
        HtmlTag.DIV_TAG -> "<div>$content</div>"
        // With an empty src, a plain inline script is produced. Otherwise src is added and content
        // stays as the inline body.
        HtmlTag.GENERIC_SCRIPT_TAG -> if (src.isEmpty())
            "<script>$content</script>"
        else
            "<script src=\"$src\">$content</script>"

        HtmlTag.PLAYER_SCRIPT_TAG ->
            "<script>window.${playerType.getSdkName(isLibDefined)}={},window." +
                    "${playerType.getSdkName(isLibDefined)}.cmd=[]; " +
                    "document.body.style.margin = 0;</script>" +
                    "<script type=\"text/javascript\" src=\"$content\"></script>"

        // On error the callback returns silently. On success it stores the api as window.player
        // and notifies the Android interface.
        HtmlTag.RENDER_SCRIPT_TAG -> {
            var cb = "function(error, api){if(error){return;} " +
                    "window.player = api; " +
                    "window.androidSDKInterface.playerIsRendered('playerRendered'); "

            // One listener is registered per AdCommand value. Each listener forwards the action
            // name and the JSON-stringified event data to getIMAPlayerEvent.
            AdCommand.values().forEach { adCommand ->
                cb += "window.player._internals.externalAdService.on('${adCommand.actionName}', (data) => " +
                        "{ window.androidSDKInterface.getIMAPlayerEvent('${adCommand.actionName}', "
                cb += "JSON.stringify(data));});"
            }
            cb += "}"

            // content is inserted unquoted as the call argument, so it must be a JavaScript
            // expression such as an object literal.
            val finalHTML =
                "<script id=\"SelvitoAndroidSDK\">${playerType.getSdkName(isLibDefined)}.cmd.push(function(){" +
                        "${playerType.getSdkName(isLibDefined)}($content).render('SelvitoAndroidSDK', $cb);});" +
                        "</script>"
            finalHTML
        }
    }
}
