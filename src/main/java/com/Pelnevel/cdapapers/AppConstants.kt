package com.Pelnevel.cdapapers

/**
 * Intent extra keys, folders and addresses that the screens and DownloadService share. Each
 * meaning has one value, whichever name a caller reads it under.
 */
object AppConstants {

    object IntentExtras {
        const val pdfUrlKey = "pdf_url"
        const val progressKey = "progress"
        const val totalSizeKey = "total_size"
        const val downloadedKey = "downloaded_size"
        const val listPositionKey = "position"
    }

    val modelNameKey = "model_name"
    val titleKey = "title"
    val fileNameKey = "file_name"
    val colorKey = "color"
    val passKey = "pass"
    val tabPositionKey = "tab_position"
    val positionKey = IntentExtras.listPositionKey
    val pdfUrlKey = IntentExtras.pdfUrlKey
    val progressKey = IntentExtras.progressKey
    val receivedSizeKey = IntentExtras.downloadedKey
    val fullSizeKey = IntentExtras.totalSizeKey
    val pathKey = "file"

    // Appended straight to the external storage path, so it starts and ends with a separator.
    val storagePath = "/CDS Papers/"
    val cdsPapersFolder = storagePath

    // The papers server's root; a paper lives at this root + year folder + file name.
    val serverUrl = "https://papers.example/"
    val baseUrl = serverUrl

    val isEnabled = true
    val adUnitId = "ca-app-pub-0000000000000000/0000000000"
    val uniqueCode = "00000000000000000000000000000000"
}
