#!/usr/bin/env bash
# Unpacks the AAR dependencies, makes R with Debian's aapt, and makes the config server's certificate and host entry.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=()
pkgs=com.ace.ads:com.ace.cocos2d
for a in $T/aar/*.aar; do
	d=$T/aar-x/$(basename "$a" .aar)
	if [ ! -f "$d.done" ]; then
		rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "../../../$a")
		out=$T/classes
		case "$d" in *androidx.test*) out=$T/test-classes;; esac
		for j in "$d"/classes.jar "$d"/libs/*.jar; do
			if [ -f "$j" ]; then (cd $out && jar xf "../../$j"); fi
		done
		touch "$d.done"
	fi
	if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
		res+=(-S "$d/res")
		pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
	fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_
# src/main/java holds Manifest.java already.
rm -f $T/generated-sources/r/com/braterix/gostop_princess/Manifest.java
if [ ! -f $T/config.p12 ]; then
	keytool -genkeypair -alias config -keyalg RSA -dname CN=config.example -ext san=dns:config.example -validity 3650 \
		-keystore $T/config.p12 -storetype PKCS12 -storepass changeit
	keytool -exportcert -alias config -keystore $T/config.p12 -storepass changeit -file $T/config.cer
	keytool -importcert -noprompt -alias config -file $T/config.cer -keystore $T/truststore.p12 -storetype PKCS12 -storepass changeit
fi
printf '127.0.0.1 localhost\n127.0.0.1 config.example\n' > $T/hosts
