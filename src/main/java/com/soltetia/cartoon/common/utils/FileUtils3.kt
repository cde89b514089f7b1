/*
 * Measures and copies directory trees when download data is moved. getFolderSize adds file lengths
 * recursively and counts 0 for a missing path. copyFolder mirrors a file or tree into the target,
 * and copyOneFile reports each file's length to the callback whether it was copied or skipped.
 * Callers can therefore compare the running total with getFolderSize of the source.
 */
package com.soltetia.cartoon.common.utils

import java.io.File

/**
 * 迁移下载数据用：统计目录大小、复制目录（每复制完一个文件回调其大小）。
 */
object FileUtils3 {

    @JvmStatic
    fun getFolderSize(folder: File): Long {
        if (!folder.exists()) return 0L
        if (folder.isFile) return folder.length()
        var size = 0L
        // An unreadable directory gives null from listFiles and adds nothing.
        folder.listFiles()?.forEach { size += getFolderSize(it) }
        return size
    }

    /**
     * 把 srcPath 下的内容复制到 targetPath，已存在且大小相同的文件跳过（仍回调其大小）。
     */
    @JvmStatic
    fun copyFolder(srcPath: String, targetPath: String, fileCallback: (Long) -> Unit) {
        val src = File(srcPath)
        if (!src.exists()) return
        val target = File(targetPath)
        if (src.isFile) {
            copyOneFile(src, target, fileCallback)
            return
        }
        if (!target.exists()) target.mkdirs()
        src.listFiles()?.forEach { child ->
            val dest = File(target, child.name)
            if (child.isDirectory) {
                copyFolder(child.absolutePath, dest.absolutePath, fileCallback)
            } else {
                copyOneFile(child, dest, fileCallback)
            }
        }
    }

    private fun copyOneFile(src: File, dest: File, fileCallback: (Long) -> Unit) {
        // A target that already exists with the same length is kept as it is. Otherwise parent
        // directories are made and the file is overwritten.
        if (!(dest.exists() && dest.length() == src.length())) {
            dest.parentFile?.mkdirs()
            src.copyTo(dest, overwrite = true)
        }
        fileCallback(src.length())
    }
}
