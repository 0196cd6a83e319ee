/*
 * Builds a version string for the ROM family chosen by type, from values that ap.a returns for
 * keys such as ro.build.display.id. Most branches read one key and return null when ap.b is true
 * for the value or the value equals "fail". Otherwise they join a fixed prefix with that value or
 * with a second key's value. Type 1 skips that check, and type 11 shares its branch with every
 * unlisted type.
 */
package com.google.device;

import com.tencent.bugly.proguard.ap;

public final class TypedRomVersion extends RomVersion {
	/**
	 * Public and not final, so the branch getVersion takes can change after construction.
	 */
	public int type;

	// Types outside 1..11 fall back to type 0.
	public TypedRomVersion(int type, int flag) {
		this(type >= 1 && type <= 11 ? type : 0);
	}

	/**
	 * Keeps any type unchanged, so values outside 0 to 11 reach the default branch of getVersion.
	 */
	public TypedRomVersion(int type) {
		this.type = type;
	}

	@Override
	public final String getVersion() {
		// The default label shares case 11's code. So any unlisted type, such as 12 from the
		// one-argument constructor, builds the case 11 string.
		switch (this.type) {
			case 7:
				String colorOsVersion = ap.a("ro.build.version.opporom");
				if (ap.b(colorOsVersion) || colorOsVersion.equals("fail"))
					return null;
				return "Oppo/COLOROS/" + colorOsVersion;

			case 6:
				String flymeVersion = ap.a("ro.meizu.product.model");
				if (ap.b(flymeVersion) || flymeVersion.equals("fail"))
					return null;
				// The key that is checked differs from the one appended: the model key is tested,
				// but ro.build.display.id supplies the returned text.
				return "Meizu/FLYME/" + ap.a("ro.build.display.id");

			case 10:
				String miuiVersion = ap.a("ro.miui.ui.version.name");
				if (ap.b(miuiVersion) || miuiVersion.equals("fail"))
					return null;
				return "XiaoMi/MIUI/" + miuiVersion;

			case 4:
				String emotionVersion = ap.a("ro.build.version.emui");
				if (ap.b(emotionVersion) || emotionVersion.equals("fail"))
					return null;
				return "HuaWei/EMOTION/" + emotionVersion;

			case 11:
			default:
				String nubiaVersion = ap.a("ro.build.nubia.rom.name");
				if (ap.b(nubiaVersion) || nubiaVersion.equals("fail"))
					return null;
				StringBuilder nubiaStringBuilder = new StringBuilder();
				// The result is the prefix, the name value, an underscore and then the code value.
				// For example, name N and code 7 end the string with "N_7".
				nubiaStringBuilder.append("Zte/NUBIA/").append(nubiaVersion).append("_");
				nubiaStringBuilder.append(ap.a("ro.build.nubia.rom.code"));
				return nubiaStringBuilder.toString();

			case 5:
				String vibeVersion = ap.a("ro.lenovo.series");
				if (ap.b(vibeVersion) || vibeVersion.equals("fail"))
					return null;
				// As in case 6, the checked key is not the appended one, and
				// ro.build.version.incremental is appended unchecked.
				return "Lenovo/VIBE/" + ap.a("ro.build.version.incremental");

			case 9:
				String funtouchVersion = ap.a("ro.vivo.os.build.display.id");
				if (ap.b(funtouchVersion) || funtouchVersion.equals("fail"))
					return null;
				return "vivo/FUNTOUCH/" + funtouchVersion;

			case 1:
				// Nothing is checked here, so empty or "fail" reads still produce fingerprint,
				// slash, rom id.
				return ap.a("ro.build.fingerprint") + "/" + ap.a("ro.build.rom.id");

			case 8:
				String lewaVersion = ap.a("ro.lewa.version");
				if (ap.b(lewaVersion) || lewaVersion.equals("fail"))
					return null;
				StringBuilder lewaStringBuilder = new StringBuilder();
				lewaStringBuilder.append("tcl/").append(lewaVersion).append("/");
				// The second value is appended without the null or "fail" check applied to the
				// first.
				lewaStringBuilder.append(ap.a("ro.build.display.id"));
				return lewaStringBuilder.toString();

			case 2:
				String asusVersion = ap.a("ro.build.tyd.kbstyle_version");
				if (ap.b(asusVersion) || asusVersion.equals("fail"))
					return null;
				return "dido/" + asusVersion;

			case 0:
				String gioneeVersion = ap.a("ro.gn.gnromvernumber");
				if (ap.b(gioneeVersion) || gioneeVersion.equals("fail"))
					return null;
				StringBuilder gioneeStringBuilder = new StringBuilder();
				gioneeStringBuilder.append("amigo/").append(gioneeVersion).append("/");
				gioneeStringBuilder.append(ap.a("ro.build.display.id"));
				return gioneeStringBuilder.toString();

			case 3:
				String leecoVersion = ap.a("ro.aa.romver");
				if (ap.b(leecoVersion) || leecoVersion.equals("fail"))
					return null;
				StringBuilder leecoStringBuilder = new StringBuilder();
				leecoStringBuilder.append("htc/").append(leecoVersion).append("/");
				leecoStringBuilder.append(ap.a("ro.build.description"));
				// The description value is appended unchecked after the slash.
				return leecoStringBuilder.toString();
		}
	}
}
