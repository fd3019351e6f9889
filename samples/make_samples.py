# Writes the sample Resourcesat-2 style products used by the README and the tests.
# Run with Debian's python3-h5py: /usr/bin/python3 samples/make_samples.py
import h5py
import numpy as np

def product(path, bands=1, rows=4, pixels=5, dtype='uint16', proj='UTM', ellipsoid='WGS84', datum='WGS84', full=False, mapped=True):
    with h5py.File(path, 'w') as f:
        attrs = {'No_Of_ScanLines': np.int32(rows), 'No_Of_Pixels': np.int32(pixels),
                 'OutputResolution_Across_mtrs': 5.8, 'OutputResolution_Along_mtrs': 5.9,
                 'ImageUL_Lat': 29.5, 'ImageUL_Lon': 77.25, 'ImageLR_Lat': 28.75, 'ImageLR_Lon': 78.0,
                 'UpperLeft_Lat': 29.4, 'UpperLeft_Lon': 77.2, 'LowerRight_Lat': 28.7, 'LowerRight_Lon': 77.9,
                 'Satellite_ID': np.bytes_('IRS-R2'), 'Sensor': np.bytes_('L3')}
        if mapped:
            attrs.update({'Product_ULMapX_Mtrs': 524100.0, 'Product_ULMapY_Mtrs': 3263500.0})
        f.attrs.update(attrs)
        geo = f.create_group('Geo_Location')
        img = f.create_group('ImageData')
        for b in range(bands):
            top = 255 if dtype == 'uint8' else 65535
            data = (np.arange(rows * pixels).reshape(rows, pixels) * 37 + b * 1000) % (top + 1)
            data[0, 0] = top
            img.create_dataset('BAND%d' % (b + 2), data=data.astype(dtype))
        mp = f.create_group('Map_Projection_Parameters')
        if mapped:
            mp.attrs.update({'Map_Projection': np.bytes_(proj), 'Reference_Ellipsoid': np.bytes_(ellipsoid),
                             'Reference_Datum': np.bytes_(datum)})
            for i in range(1, 16):
                mp.attrs['Projection_Parameter_%02d' % i] = [6378137.0, 6356752.3142, 43.0, 80.0, 24.0,
                                                             12.5, 4000000.0, 4500000.0][i - 1] if i <= 8 else 0.0
        ms = f.create_group('Mission_Parameters')
        ms.attrs.update({'Mean_Altitude': np.int32(817), 'Obit_Inclination': 98.69, 'Revisit': np.int32(24),
                         'Local_Time': np.bytes_('10:30')})
        if full:
            f.attrs.update({'DEM_Correction': np.bytes_('YES'), 'Scene_Start_Time': np.bytes_('18-DEC-2026 05:10:20.125'),
                            'Scene_Center_Time': np.bytes_('18-DEC-2026 05:10:21.625')})
            nav = np.zeros(3, dtype=[('Scan', 'i4'), ('Pixel', 'i4')] + [(n, 'f8') for n in
                           ('Lat', 'Lon', 'Sun_Azimuth', 'Sun_Elevation', 'Sat_Azimuth', 'Sat_Elevation')])
            for r in range(3):
                nav[r] = (r * 250, r * 5, 29.5 - r * 0.25, 77.25 + r * 0.25, 140.5 + r, 55.5 + r, 100.5 + r, 80.5 + r)
            geo.create_dataset('Navigation_Info', data=nav)
            eph = np.zeros(2, dtype=[(n, 'f8') for n in ('Roll', 'Pitch', 'Yaw', 'Sidereal_Angle', 'X', 'X_Dot', 'Y', 'Y_Dot',
                                                          'Z', 'Z_Dot', 'Q1', 'Q2', 'Q3', 'Q4', 'Date', 'Time')])
            for r in range(2):
                eph[r] = tuple(r * 20 + m + 0.5 for m in range(16))
            geo.create_dataset('Ephemeries_Info', data=eph)

product('samples/RS2_sample.h5', bands=3, rows=520, pixels=12, full=True)
t = 'src/test/resources/'
product(t + 'one_band.h5', rows=520, pixels=12)
product(t + 'byte_bands.h5', bands=2, dtype='uint8')
product(t + 'no_projection.h5', mapped=False)
product(t + 'no_bands.h5', bands=0)
for name, proj, ell, dat in [('geographic', 'Geographic', 'WGS84', 'WGS84'), ('utm_wgs84', 'UTM', 'WGS-84', 'WGS 84'),
                             ('utm_everest', 'Universal Transverse Mercator', 'Everest', 'Everest'),
                             ('lcc_wgs84', 'Lambert Conformal Conic', 'WGS84', 'WGS84'), ('lcc_everest', 'LCC', 'EVEREST', 'EVEREST'),
                             ('poly_wgs84', 'Polyconic', 'WGS84', 'WGS84'), ('poly_everest', 'POLYCONIC', 'Everest', 'Everest'),
                             ('poly_indian1975', 'Polyconic', 'Everest', 'Indian_1975'), ('lcc_unmatched', 'LCC', 'WGS84', 'Everest')]:
    product(t + 'proj_' + name + '.h5', proj=proj, ellipsoid=ell, datum=dat)
