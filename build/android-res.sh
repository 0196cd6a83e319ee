#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: unpacks the AAR dependencies
# (their classes into target/classes), links all resources with aapt2 into the
# resource APK and writes com.pellavia.hunter.R plus an R class per library package.
# Usage: android-res.sh <basedir> <build dir> <aar list file> <framework-res.apk> <generated R dir>
set -euo pipefail
base=$1; target=$2; list=$3; framework=$4; gen=$5
 aars=$target/aars; classes=$target/classes
app_pkg=com.pellavia.hunter
# packages whose hand-written R$* classes are in src/main/java: no generated R there
own_pkgs=" com.quadazo.android com.quadazo.android.gamecore me.dradalin.cosmo com.common.adlibrary "
mkdir -p "$aars" "$classes" "$gen"
links=()
libpkgs=()
for aar in $(tr ':' '\n' < "$list" | grep '\.aar$'); do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # resources above the framework's API 29 cannot link against it
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} + 2>/dev/null || true
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[0-9]' -exec rm -rf {} + 2>/dev/null || true
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    fi
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$classes" -x 'META-INF/*' 'module-info.class'
    # Kotlin finds the libraries' top-level functions through their module files
    unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
  done
  [ -f "$dir/res.zip" ] && links+=(-R "$dir/res.zip")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && libpkgs+=("$pkg")
done
rm -f "$target/app-res.zip"
aapt2 compile --dir "$base/src/main/res" -o "$target/app-res.zip"
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${links[@]}" -R "$target/app-res.zip" --java "$gen" -o "$target/resources.ap_"
appr=$gen/${app_pkg//.//}/R.java
# the libraries' R classes extend the app's nested R types, so those may not be final
sed -i 's/public final class R /public class R /; s/public static final class /public static class /' "$appr"
types=$(sed -n 's/^  public static class \([a-z_]*\) .*/\1/p' "$appr")
for pkg in $(printf '%s\n' "${libpkgs[@]}" | sort -u); do
  [ "$pkg" = "$app_pkg" ] && continue
  case "$own_pkgs" in *" $pkg "*) continue;; esac
  out=$gen/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t {}"; done
    echo "}"
  } > "$out"
done
