/*
 * Joins the storm, lightning and zip-code contracts so that one object can implement all three.
 */
package com.torneren.android.app.utils

interface TwcAlertManager: StormAlertManagerInterface, LightningAlertManagerInterface, ZipCodeRetrieverInterface
