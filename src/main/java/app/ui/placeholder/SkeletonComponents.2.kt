package app.ui.placeholder

import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object SkeletonComponents {
	
	private class ScaledBoxesContent(
		private val count: Int,
		private val shimmerWidth: Float,
		private val shimmerColor: Color,
	) {
		@Composable
		fun Content() {
			// A count of zero or less draws nothing.
			repeat(count) {
				SkeletonComponents.scaledBox(
					width = 50.dp,
					height = 20.dp,
					shimmerWidth = shimmerWidth,
					shimmerColor = shimmerColor,
				)
			}
		}
	}
	
	private class AnimatedRowContent(
		private val animation: String,
		private val message: String,
		private val content: () -> Unit,
		private val indicatorCount: Int,
	) {
		@OptIn(ExperimentalLayoutApi::class)
		@Composable
		fun Content() {
			// One transition feeds both color and width, so every placeholder in this row shimmers
			// in step.
			val transition = rememberInfiniteTransition(label = "animation color")
			val shimmerColor = SkeletonComponents.animatedShimmerColor(transition, animation)
			val shimmerWidth = SkeletonComponents.animatedShimmerWidth(transition, animation)
			
			Box(contentAlignment = Alignment.TopStart) {
				Column(
					modifier = Modifier.Companion
						.padding(
							start = 16.dp, top = 19.dp, end = 16.dp, bottom = 16.dp
						),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start,
				) {
					Box(modifier = Modifier.Companion.height(100.dp)) {
						SkeletonComponents.middleSection(
							modifier = Modifier.Companion,
							spec = LinesSpec(
								count = 1,
								alignment = 0.dp,
							),
							shimmerWidth = shimmerWidth,
							shimmerColor = shimmerColor,
						)
					}
					
					Spacer(modifier = Modifier.Companion.height(10.dp))
					SkeletonComponents.headerSkeleton(
						type = SkeletonType.TWO_LINES_SMALL_RIGHT_BOX,
						shimmerWidth = shimmerWidth,
						shimmerColor = shimmerColor,
					)
					Spacer(modifier = Modifier.Companion.height(13.dp))
					
					// Boxes wrap onto new lines. For example, three 50dp boxes with 10dp gaps need
					// 170dp of width.
					FlowRow(
						modifier = Modifier.Companion
							.fillMaxWidth(),
						horizontalArrangement = Arrangement.spacedBy(10.dp),
						verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
					) {
						ScaledBoxesContent(
							count = indicatorCount,
							shimmerWidth = shimmerWidth,
							shimmerColor = shimmerColor,
						).Content()
					}
				}
				
				// Drawn after the Column, so this layer sits on top of the skeleton.
				// matchParentSize takes the Column's measured size without changing the Box's own
				// size.
				SkeletonComponents.animatedVisibility(
					Modifier.Companion.matchParentSize(),
					animation,
					message,
					content,
				)
			}
		}
	}
	
	private class AnimatedOptionsRowContent(
		private val animation: String,
		private val message: String,
		private val content: () -> Unit,
		private val type: SkeletonType,
		private val spec: LinesSpec,
		private val spacer: Boolean,
		private val bar: BarsSpec,
	) {
		@Composable
		fun Content() {
			// A shared transition keeps color and width animating in step across header, lines and
			// bars.
			val transition = rememberInfiniteTransition(label = "animation color")
			val shimmerColor = SkeletonComponents.animatedShimmerColor(transition, animation)
			val shimmerWidth = SkeletonComponents.animatedShimmerWidth(transition, animation)
			
			
			Box(contentAlignment = Alignment.TopStart) {
				Column(
					modifier = Modifier.Companion
						.padding(
							start = 16.dp, top = 19.dp, end = 16.dp, bottom = 16.dp
						),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start,
				) {
					SkeletonComponents.headerSkeleton(
						type = type,
						shimmerWidth = shimmerWidth,
						shimmerColor = shimmerColor,
					)
					// With a zero count the middle section is skipped and takes no space.
					if (spec.count != 0) {
						// When both this and the spacer are present, each weight(1f) takes half of
						// the leftover height.
						SkeletonComponents.middleSection(
							modifier = Modifier.Companion.weight(1f),
							spec = spec,
							shimmerWidth = shimmerWidth,
							shimmerColor = shimmerColor,
						)
					}
					if (spacer) {
						Spacer(modifier = Modifier.Companion.weight(1f))
					}
					if (bar.count != 0) {
						// Aligned to End, so the bars sit at the right edge whatever their total
						// width.
						SkeletonComponents.bottomRow(
							modifier = Modifier.Companion.align(Alignment.Companion.End),
							bar = bar,
							shimmerWidth = shimmerWidth,
							shimmerColor = shimmerColor,
						)
					}
				} // END MAIN COLUMN
				
				// Drawn after the Column so it covers the skeleton. matchParentSize follows the
				// Column's size and does not enlarge the Box.
				SkeletonComponents.animatedVisibility(
					Modifier.Companion.matchParentSize(),
					animation,
					message,
					content,
				)
			}
		}
	}
	
}
