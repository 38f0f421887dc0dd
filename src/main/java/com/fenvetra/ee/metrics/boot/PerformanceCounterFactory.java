/*
 * Parses a pipe-separated metric string into a PerformanceCounter. The first token starts the
 * CategoryNav and each middle token is added to it as a CategoryLink. The second-to-last token
 * gives the category and optional instance, and the last token gives the counter name. Strings
 * with fewer than three tokens take fallback paths.
 */
package com.fenvetra.ee.metrics.boot;

import com.fenvetra.ee.util.exceptionop.ExceptionOperations;
import com.fenvetra.ee.util.spi.IStringTokenizer;
import com.fenvetra.ee.util.string.StringOperations;

class PerformanceCounterFactory {

    private PerformanceCounterFactory() {
    }

    static PerformanceCounter createPerformanceCounter(String metricString) {

        IStringTokenizer metricStrTokenizer = StringOperations.createStringTokenizer(metricString, PerformanceCounter.METRIC_PATH_SEPARATOR);
        int tokens = metricStrTokenizer.countTokens();
        // The first token, the monitor name, starts the nav; if there are no tokens, the whole
        // string is used instead.
        String monitorName = tokens > 0 ? metricStrTokenizer.nextToken() : metricString;
        CategoryNav categoryNav = new CategoryNav(monitorName);
        // Counts the tokens already consumed, starting at 1 for the monitor. For "A|B|C:D|E",
        // which has 4 tokens, the loop takes only B, leaving C:D and E.
        int counter = 1;
        String link;
        // all tokens except the last two form the category path
        while (counter < (tokens - 2)) {
            try{
                link = metricStrTokenizer.nextToken();
            }catch(Exception e){
                ExceptionOperations.printStackTrace(e);
                // If the tokenizer fails inside the loop, the whole string serves as nav, category
                // and counter name.
                return new PerformanceCounter(new CategoryNav(metricString), metricString, metricString);
            }


            counter++;

            CategoryLink mLink;
            if (link.indexOf(PerformanceCounter.CATEGORY_INSTANCE_SEPARATOR) > 0) {
                String cat = link.substring(0, link.indexOf(PerformanceCounter.CATEGORY_INSTANCE_SEPARATOR));
                String instanceName = link.substring(link.indexOf(PerformanceCounter.CATEGORY_INSTANCE_SEPARATOR) + 1, link.length());
                mLink = new CategoryLink(cat, instanceName);

            } else {
                mLink = new CategoryLink(link);
            }
            categoryNav.addMetricLink(mLink);


        }

        // With 2 tokens, as in "A|E", the loop never runs and E becomes the counter name, with
        // category and instance read from the nav's last link. With fewer than 2 tokens, the whole
        // string is used for nav, category and counter name.
        if (tokens < 3) {
            // monitor and counter only, or a monitor with nothing after it
            return tokens == 2 ? new PerformanceCounter(categoryNav, metricStrTokenizer.nextToken())
                    : new PerformanceCounter(new CategoryNav(metricString), metricString, metricString);
        }

        PerformanceCounter performanceCounter;
        String category_Instance = metricStrTokenizer.nextToken();
        // Splits only when the first ":" is past index 0: "C:D" gives category C and instance D,
        // while "C" gives category C and no instance.
        if (category_Instance.indexOf(PerformanceCounter.CATEGORY_INSTANCE_SEPARATOR) > 0) {
            String category = category_Instance.substring(0, category_Instance.indexOf(PerformanceCounter.CATEGORY_INSTANCE_SEPARATOR));
            String instanceName = category_Instance.substring(category_Instance.indexOf(PerformanceCounter.CATEGORY_INSTANCE_SEPARATOR) + 1, category_Instance.length());
            String counterName = metricStrTokenizer.nextToken();
            performanceCounter = new PerformanceCounter(categoryNav, category, instanceName, counterName);

        } else {

            String counterName = metricStrTokenizer.nextToken();
            performanceCounter = new PerformanceCounter(categoryNav, category_Instance, counterName);

        }

        return performanceCounter;
    }
}
