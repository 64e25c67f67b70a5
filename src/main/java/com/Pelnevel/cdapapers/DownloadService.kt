/*
 * Downloads a file from a URL into external storage on the IntentService worker thread and reports
 * back through a ResultReceiver given by the caller. The intent must carry the URL, a file name, a
 * "receiver" and a list position. resolveTarget keeps the file inside the storage root before any
 * network work starts. Each chunk read sends a progress bundle, and any exception sends one bundle
 * with an "err" message instead; both use the code from getResultCode, so the receiver tells them
 * apart by "err".
 */
package com.Pelnevel.cdapapers

import android.app.IntentService
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.ResultReceiver
import java.io.BufferedInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.net.URL
import java.net.UnknownHostException

class DownloadService:IntentService("DownloadService") {

    override fun onHandleIntent(intent: Intent?) {
        var url = intent?.getStringExtra(AppConstants.IntentExtras.pdfUrlKey)
        // Throws when the intent or its receiver is missing, before the try block, so no error
        // bundle can be sent.
        val resultReceiver : ResultReceiver = intent?.getParcelableExtra("receiver")!!
        try {
            val target = resolveTarget(Environment.getExternalStorageDirectory(), intent?.getStringExtra("file"))
            val url2 = URL(url)
            val connection = url2.openConnection()
            connection.connect()
            // this will be useful so that you can show a typical 0-100% progress bar
            val fileLength = connection.contentLength
            // download the file
            val input = BufferedInputStream(connection.getInputStream())
            val output = FileOutputStream(target)
            val data = ByteArray(1024)
            var total: Long = 0
            var count = input.read(data)
            while (count != -1) {
                total += count.toLong()
                // publishing the progress....
                val resultData = Bundle()
                // Multiplying the Long total before dividing avoids Int overflow: 1024 bytes of a
                // 4096-byte file give 25. The bundle goes out before the chunk is written.
                resultData.putInt(AppConstants.IntentExtras.progressKey, (total * 100 / fileLength).toInt())
                resultData.putInt(AppConstants.IntentExtras.totalSizeKey, fileLength)
                resultData.putInt(AppConstants.IntentExtras.downloadedKey, total.toInt())
                resultData.putInt(AppConstants.IntentExtras.listPositionKey, intent?.getIntExtra(AppConstants.IntentExtras.listPositionKey,0)!!)

                resultReceiver.send(getResultCode(),resultData)
                output.write(data, 0, count)
                count = input.read(data)


            }
            output.flush()
            output.close()
            input.close()
        } catch (e: Exception) {
           e.printStackTrace()

            val resultData = Bundle()
            resultData.putInt(AppConstants.IntentExtras.listPositionKey, intent?.getIntExtra(AppConstants.IntentExtras.listPositionKey,0)!!)


            // Only a missing remote file and an unresolvable host get their own messages; every
            // other exception maps to the generic one.
            resultData.putString("err",when(e){

                is FileNotFoundException -> "Downloading File Not Found! Please tell us about it will fix it soon"
                is UnknownHostException -> "Please Connect to Internet"

                else-> "Downloading Failed!! Please Contact"

            })


            resultReceiver.send(getResultCode(),resultData)
        }





    }

   companion object DownloadServiceCompanion{

       private var resultCode = 8344

       fun getResultCode(): Int {
           return resultCode
       }

   }

    private fun resolveTarget(base: File, name: String?): File {
        val root = base.canonicalFile
        // The name is appended to the base path as is, so it needs a leading separator:
        // "/papers/a.pdf" under "/storage/emulated/0" passes, while "/../x" canonicalises to
        // "/storage/emulated/x" and is rejected.
        val target = File(base.path + name).canonicalFile
        if (!target.path.startsWith(root.path + File.separator)) {
            throw IllegalArgumentException("Target file is outside the storage directory")
        }
        return target
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Tells the system not to recreate the service after it is killed.
        return START_NOT_STICKY

    }
}
