/*
 * Renders a string placeholder as one paragraph per line of text. Each newline-separated piece is
 * trimmed and written into a new paragraph inserted at the placeholder run, with the style of the
 * placeholder's paragraph, and the placeholder is then cleared.
 */
package jnpf.util.poiTl;

import com.deepoove.poi.data.ParagraphRenderData;
import com.deepoove.poi.policy.AbstractRenderPolicy;
import com.deepoove.poi.policy.ParagraphRenderPolicy;
import com.deepoove.poi.render.RenderContext;
import com.deepoove.poi.xwpf.BodyContainer;
import com.deepoove.poi.xwpf.BodyContainerFactory;

import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.springframework.util.StringUtils;

/**
 * 文本换行处理
 */
public class ParagraphsSpiltForTextPolicy extends AbstractRenderPolicy<String> {

    @Override
    protected boolean validate(String data) {
        // Null, empty or whitespace-only data fails validation.
        return StringUtils.hasText(data);
    }

    @Override
    public void doRender(RenderContext<String> renderContext) throws Exception {
        Helper.renderText(renderContext.getRun(),renderContext.getData());
    }

    @Override
    protected void afterRender(RenderContext<String> context) {
        clearPlaceholder(context, true);
    }

    public static class Helper {
        public static void renderText(XWPFRun run, String data) throws Exception {
            // The style is read from the placeholder's own paragraph so that every inserted
            // paragraph matches it.
            String style = run.getParagraph().getStyle();
            BodyContainer bodyContainer = BodyContainerFactory.getBodyContainer(run);
            String[] split = null;
            if(data.contains("\n")){
                // Trailing empty pieces are dropped but inner ones are kept: "a\n\nb" gives
                // ["a","","b"], so the blank line becomes an empty paragraph. A "\r" left by
                // "\r\n" is removed by trim below.
                split = data.split("\\n");
            }else{
                split = new String[]{data};
            }
            for (String item : split) {
                XWPFParagraph paragraph = bodyContainer.insertNewParagraph(run);
                paragraph.setStyle(style);
                XWPFRun createRun = paragraph.createRun();
                ParagraphRenderData paragraphRenderData = new ParagraphRenderData();
                paragraphRenderData.addText(item.trim());
                ParagraphRenderPolicy.Helper.renderParagraph(createRun, paragraphRenderData);
            }
        }
    }
}
