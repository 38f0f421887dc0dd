package com.fenvetra.ee.controller.api.constants;

import com.fenvetra.ee.controller.api.dto.annotations.TSCodeGen;
import com.fenvetra.ee.util.collections.CollectionHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@TSCodeGen(exclude=true)
public class NotificationSeverityHelper {
	/**
	 * Cached enum -> image map.
	 */
	private static final Map<NotificationSeverity, NotificationSeverityHelper> nSevs;
	
	private final String imageName;
	private final Severity severity;
	
	static {
		Map<NotificationSeverity, NotificationSeverityHelper> tmpMap = 
				new HashMap<NotificationSeverity, NotificationSeverityHelper>();
		
		tmpMap.put(NotificationSeverity.INFO, new NotificationSeverityHelper("PI_INFO_small", Severity.INFO));
		tmpMap.put(NotificationSeverity.WARN, new NotificationSeverityHelper("PI_WARNING_small", Severity.WARNING));
		tmpMap.put(NotificationSeverity.ERROR, new NotificationSeverityHelper("PI_CRITICAL_small", Severity.CRITICAL));
		
		nSevs = CollectionHelper.unmodifiableMap(tmpMap);
	}
	
	NotificationSeverityHelper(String catImage, Severity severity) {
		this.imageName = catImage;
		this.severity = severity;
	}
	
	/**
	 * Maps a {@link NotificationSeverity} to a {@link Severity}.
	 * @param notificationSeverity The NotificationSeverity to map.
	 * @return A {@link Severity} for the given {@link NotificationSeverity}
	 */
	public static Severity toSeverity(NotificationSeverity notificationSeverity) {
		return nSevs.get(notificationSeverity).severity;
	}
	
	/**
	 * Returns the image that will be used for the corresponding {@link NotificationSeverity},
	 * or null if there is none.
	 */
	public static String getImageName(NotificationSeverity nSeverity) {
		NotificationSeverityHelper helper = nSevs.get(nSeverity);
		String image = null;
		
		if (helper != null) {
			image = helper.imageName;
		}
		
		return image;
	}
	
	/**
	 * Returns a {@link Set} of all of the image names.
	 */
	public static Set<String> getImageNames() {
		Set<String> imageNames = new HashSet<String>();
		
		for (NotificationSeverityHelper helper : nSevs.values()) {
			imageNames.add(helper.imageName);
		}
		
		return imageNames;
	}
}
