/*
 * Builds a rectangle outline whose bottom-right corner is cut off by one straight diagonal;
 * createOutline makes a new path for each size it is given.
 */
package app.solrivex

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * x sets how far the cut reaches left along the bottom edge and y how far up the right edge; for a
 * 100×50 size with (10, 20) the diagonal runs from (100, 30) to (90, 50).
 */
class CornerCutShape(private val cutSize: Offset) : Shape {

    // 生成裁剪路径
    private fun createPath(size: Size): Path {
        val path = Path()
        path.reset()

        // 定义裁剪区域坐标
        val topRight = Offset(size.width, 0f)                                 // 右上角端点
        val cutBottomRight = Offset(size.width, size.height - cutSize.y)      // 右下角裁剪起点
        val cutBottom = Offset(size.width - cutSize.x, size.height)           // 右下角裁剪终点
        val bottomLeft = Offset(0f, size.height)                              // 左下角端点
        val topLeft = Offset(0f, 0f)                                          // 左上角起点

        // 起点：左上角
        path.lineTo(topLeft.x, topLeft.y)

        // 上边界：到右上角
        path.lineTo(topRight.x, topRight.y)

        // 右边界：到右下角裁剪起点
        path.lineTo(cutBottomRight.x, cutBottomRight.y)

        // 裁剪边：从右下角裁剪起点到裁剪终点（斜线）
        path.lineTo(cutBottom.x, cutBottom.y)

        // 下边界：到左下角
        path.lineTo(bottomLeft.x, bottomLeft.y)

        // 封闭路径：回到起点
        path.lineTo(topLeft.x, topLeft.y)
        path.close()

        return path
    }

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Density and layout direction are ignored, so cutSize is used as raw pixels and the cut
        // stays bottom-right in right-to-left layouts.
        return Outline.Generic(createPath(size))
    }
}
