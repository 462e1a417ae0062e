package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

// Stand-in for Minecraft's MultiBufferSource: a buffer for each render type asked for
public interface MultiBufferSource {
	VertexConsumer getBuffer(RenderType renderType);

	// the stand-in's buffers: they keep the render types asked for instead of drawing
	class BufferSource implements MultiBufferSource {
		public final List<RenderType> drawn = new ArrayList<>();

		@Override
		public VertexConsumer getBuffer(RenderType renderType) {
			drawn.add(renderType);
			return new VertexConsumer() {
			};
		}
	}
}
