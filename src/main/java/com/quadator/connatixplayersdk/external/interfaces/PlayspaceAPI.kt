package com.quadator.connatixplayersdk.external.interfaces

import com.quadator.connatixplayersdk.external.exceptions.PlayspaceAPIException
import com.quadator.connatixplayersdk.external.models.PlayspaceConfig
import com.quadator.connatixplayersdk.external.models.StoryLayout
import com.quadator.connatixplayersdk.external.models.StoryMetadata

/**
 * PlayspaceAPI interface
 * Defines the API for interacting with the Playspace Player
 */
interface PlayspaceAPI: BaseAPI {
    /**
     * Gets the list of story metadata
     * @param onResult Callback with the list of story metadata
     * @param onException Callback for handling exceptions during the request
     */
    fun getStoryMetadata(onResult: (List<StoryMetadata>) -> Unit, onException: ((PlayspaceAPIException) -> Unit)? = null)

    /**
     * Gets the current story layout
     * @param onResult Callback with the current story layout
     * @param onException Callback for handling exceptions during the request
     */
    fun getLayout(onResult: (StoryLayout) -> Unit, onException: ((PlayspaceAPIException) -> Unit)? = null)

    /**
     * Gets the current story ID
     * @param onResult Callback with the current story ID
     * @param onException Callback for handling exceptions during the request
     */
    fun getStoryId(onResult: (String) -> Unit, onException: ((PlayspaceAPIException) -> Unit)? = null)

    /**
     * Gets the current story timeline
     * @param onResult Callback with the current story timeline
     * @param onException Callback for handling exceptions during the request
     */
    fun getStoryTimeline(onResult: (List<Int>) -> Unit, onException: ((PlayspaceAPIException) -> Unit)? = null)

    /**
     * Gets the current story position
     * @param onResult Callback with the current story position
     * @param onException Callback for handling exceptions during the request
     */
    fun getStoryPosition(onResult: (Int) -> Unit, onException: ((PlayspaceAPIException) -> Unit)? = null)

    /**
     * Gets the current player configuration
     * @param onResult Callback with the current player configuration
     * @param onException Callback for handling exceptions during the request
     */
    fun getApiConfig(onResult: (PlayspaceConfig) -> Unit, onException: ((PlayspaceAPIException) -> Unit)? = null)

    /**
     * Sets the call to action label for a specific slide
     * @param slideIndex The index of the slide to update
     * @param label The new call to action label
     * @param onException Callback for handling exceptions during the operation
     */
    fun setCtaLabel(slideIndex: Int, label: String, onException: ((PlayspaceAPIException) -> Unit)? = null)

    /**
     * Sets the story layout
     * @param layoutType The new story layout
     * @param onException Callback for handling exceptions during the operation
     */
    fun setLayout(layoutType: StoryLayout, onException: ((PlayspaceAPIException) -> Unit)? = null)

    /**
     * Sets the story position
     * @param index The new story position
     * @param onException Callback for handling exceptions during the operation
     */
    fun setStoryPosition(index: Int, onException: ((PlayspaceAPIException) -> Unit)? = null)
}
