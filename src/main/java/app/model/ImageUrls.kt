/*
 * Serializable holder pairing an image's thumbnail url with its origin url.
 */
package app.model

import java.io.Serializable

class ImageUrls : Serializable {
    var thumbnailUrl:String = ""
    var originUrl:String = ""
}
