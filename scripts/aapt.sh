#!/usr/bin/env bash
# Resource step of the build (called by Maven in generate-sources): puts the AARs' classes on the
# class path, then compiles src/main/res with the AARs' res through Debian's aapt into the R classes
# and target/resources.ap_, which Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res=() packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    unzip -qo "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  fi
  if [ -f "$dir/classes.jar" ]; then
    case "$name" in
      *.monitor|*.espresso-idling-resource) out=$target/test-classes ;;
      *) out=$target/classes ;;
    esac
    unzip -qo "$dir/classes.jar" -d "$out" -x "META-INF/*" > /dev/null 2>&1 || true
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# assets: src/main/assets, and the tarballs that the start flow installs: "_" from stubs/tarball and
# "_<abi>" from stubs/tarball-abi (the same for each ABI: the stand-ins in them are not native code)
# The daemon stand-ins in stubs/servers are Java: compiled into a jar that goes into "_" beside
# their launcher scripts.
rm -rf "$target/assets" "$target/tarball" "$target/servers" && mkdir -p "$target/assets" "$target/tarball-abi" "$target/servers"
cp -r "$base/src/main/assets/." "$target/assets/"
cp -r "$base/stubs/tarball" "$target/tarball"
javac --release 17 -nowarn -d "$target/servers" "$base/stubs/servers/stubs/servers/LocalWire.java" \
  "$base/stubs/servers/stubs/servers/SslVpnDaemon.java" "$base/stubs/servers/stubs/servers/IkeDaemon.java"
jar cf "$target/tarball/sslvpnd.jar" -C "$target/servers" .
cp "$target/tarball/sslvpnd.jar" "$target/tarball/ikedaemon.jar"
tar czf "$target/assets/_" -C "$target/tarball" .
[ -d "$base/stubs/tarball-abi" ] && cp -r "$base/stubs/tarball-abi/." "$target/tarball-abi/"
for abi in x86_64 x86 arm64-v8a armeabi-v7a mips64 mips; do
  tar czf "$target/assets/_$abi" -C "$target/tarball-abi" .
done
assets=(-A "$target/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -n 1)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$package
PROPS
